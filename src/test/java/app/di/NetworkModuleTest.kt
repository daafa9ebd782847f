package app.di

import android.os.Looper
import app.extensions.ApiCallExecutor
import backend.StandInBackend
import com.lanlenia.android.common.AppComponents
import com.lanlenia.android.common.PizzaApplicationInjector
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.usermanager.domain.models.AccessToken
import com.lanlenia.models.ErrorResponse
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call

/** The shared core's network: PizzaApi as the component builds it from NetworkModule, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    private val backend = StandInBackend()
    private lateinit var components: AppComponents

    @Before
    fun setUp() {
        // The backend is started and pointed to before the components are fetched, so the API they
        // hand out talks to this server.
        backend.start()
        backend.pointAppHere()
        components = EntryPoints.get(RuntimeEnvironment.getApplication(), PizzaApplicationInjector::class.java) as AppComponents
    }

    @After
    fun tearDown() = backend.stop()

    /** Runs the call through ApiCallExecutor and waits on the main looper for either handler. */
    private fun <T> execute(call: Call<T>): Pair<T?, ErrorResponse?> {
        var body: T? = null
        var error: ErrorResponse? = null
        var done = false
        ApiCallExecutor.execute(call, { body = it; done = true }, { error = it; done = true })
        // Polls at most 200 times, 25 ms apart, for about five seconds in all, idling the main
        // looper each round because either handler is delivered there; once done is set, the
        // remaining rounds do nothing.
        repeat(200) { if (!done) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue("no answer", done)
        return body to error
    }

    @Test
    fun categoriesComeBackParsedAndFailCleanlyWhenTheServerIsGone() {
        val (categories, error) = execute(components.pizzaApi().getCategories())
        assertNull(error)
        assertEquals(7, categories!!.size)
        assertEquals(Category::class.java, categories[0].javaClass)
        assertEquals("Pizza", categories[0].nameEn)

        // With the backend stopped, the call fails before any HTTP answer, so the error has no
        // code but still carries a message.
        backend.stop()
        val (none, failure) = execute(components.pizzaApi().getCategories())
        assertNull(none)
        assertNull(failure!!.code)
        assertNotNull(failure.message)
    }

    @Test
    fun authorizationIsSentOnlyWhenSignedInAndARefusalIsReadFromTheErrorBody() {
        val session = components.userSession()
        // No token is stored yet, so the server answers 401 and its message comes from the error
        // body.
        val (_, refused) = execute(components.pizzaApi().getUserInfo())
        assertEquals(401, refused!!.code)
        assertEquals("Unauthenticated", refused.message)

        // Signs in with a blocking call outside the executor; the token's createdAt must fall
        // within 60 000 ms of now, so it is stamped when issued.
        val token = components.pizzaApi().loginWithPassword("password", "somchai@example.com", "pizza1234").execute().body()!!
        assertTrue(Math.abs(System.currentTimeMillis() - token.createdAt.time) < 60_000)
        session.setAccessToken(token)
        val (user, _) = execute(components.pizzaApi().getUserInfo())
        assertEquals("Somchai", user!!.firstName)

        // A token the backend does not know still gets 401; the session is cleared afterwards so
        // the signed-out state does not carry over.
        session.setAccessToken(AccessToken("not-a-token", "Bearer", token.createdAt))
        val (_, badToken) = execute(components.pizzaApi().getUserInfo())
        assertEquals(401, badToken!!.code)
        session.setAccessToken(null)
    }

    @Test
    fun configsAreReadThroughTheConfigAdapter() {
        // Read with a blocking Retrofit call, so no looper idling is needed.
        val config = components.pizzaApi().getConfigs().execute().body()!!
        assertEquals(41112, config.appVersion)
        assertTrue(config.isApplyCampaign)
        assertEquals(true, config.isEnablePopup)
        assertEquals(false, config.isForceUpdateEnabled)
        assertEquals(true, config.isShowPizzaOfTheMonth)
        assertEquals(3, config.pizzaClubCardLimit!!.total)
        assertEquals(4, config.memberCardBenefit.size)
        assertFalse(config.greenCyveTia.isEmpty())
    }
}
