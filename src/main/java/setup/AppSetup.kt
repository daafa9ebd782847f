package setup

import android.app.Application
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen

/**
 * The last step of the application's start: sets up the libraries that the app uses and that
 * nothing else starts. The date helpers (app.textutil) read time zones through ThreeTen; Firebase
 * (analytics, messaging, crash log) reads its options from the string resources, its components
 * from the manifest.
 */
object AppSetup {

    fun initialize(application: Application) {
        AndroidThreeTen.init(application)
        FirebaseApp.initializeApp(application)
        // Started here as its init provider would, for the app events that the screens log.
        FacebookSdk.sdkInitialize(application)
    }
}
