/*
 * Lets the user fill five friend slots by picking phone contacts. Clicking a row whose slot is
 * still empty opens the contact picker with a request code unique to that row. onActivityResult
 * maps the code back to a slot index 0–4, and importContact reads the contact's name and number,
 * keeps only the digits, and stores the friend in FgfViewModel. The view model is activity-scoped,
 * so friends added or cleared here are the same state the hosting activity observes.
 */
package com.lanlenia.android.campaign.friendgetfriends.sendinvite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding2.FgfSendInviteBinding
import app.ui.util.makeToast
import com.minor.pizzacompany.R
import com.lanlenia.android.campaign.friendgetfriends.FgfViewModel
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignFriend

class FgfSendInviteFragment : HiltFgfSendInviteFragment<FgfViewModel>() {

    companion object {
        fun newInstance(): FgfSendInviteFragment {
            return FgfSendInviteFragment()
        }
    }

    /**
     * activityViewModels returns the hosting activity's FgfViewModel instance, so this fragment
     * and the activity read and write one shared friends map.
     */
    private val viewModelDelegate = activityViewModels<FgfViewModel>()

    override val viewModel: FgfViewModel by viewModelDelegate

    /**
     * Each row has its own request code, and onActivityResult matches a code back to its slot
     * index. The codes must stay distinct and keep the same order as the rows, or a picked contact
     * lands in the wrong slot.
     */
    private val friendPickRequest1 = 10010
    private val friendPickRequest2 = 10011
    private val friendPickRequest3 = 10012
    private val friendPickRequest4 = 10013
    private val friendPickRequest5 = 10014

    lateinit var binding: FgfSendInviteBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FgfSendInviteBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The friends map is replaced with an empty map every time this view is created, so
        // friends picked earlier are dropped when the view is rebuilt.
        with(viewModel) {
            // clear data
            friends.value = hashMapOf()
            // Data-binding layout expressions read from this view model, and the lifecycle owner
            // set above lets their LiveData values refresh the views.
            binding.viewModel = this
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Listeners are attached here, after onCreateView has already set the lateinit binding.
        bindClickListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or any other result code, leaves every slot unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            friendPickRequest1 -> {
                importContact(0, data)
            }
            friendPickRequest2 -> {
                importContact(1, data)
            }
            friendPickRequest3 -> {
                importContact(2, data)
            }
            friendPickRequest4 -> {
                importContact(3, data)
            }
            friendPickRequest5 -> {
                importContact(4, data)
            }
        }
    }

    /**
     * Clicking a row whose slot is already filled does nothing; only a missing friend opens the
     * picker.
     */
    private fun bindClickListeners() {
        binding.rowLayout1.setOnClickListener {
            if (viewModel.isFriendMissing(0)) {
                launchContactPicker(friendPickRequest1)
            }
        }
        binding.rowLayout2.setOnClickListener {
            if (viewModel.isFriendMissing(1)) {
                launchContactPicker(friendPickRequest2)
            }
        }
        binding.rowLayout3.setOnClickListener {
            if (viewModel.isFriendMissing(2)) {
                launchContactPicker(friendPickRequest3)
            }
        }
        binding.rowLayout4.setOnClickListener {
            if (viewModel.isFriendMissing(3)) {
                launchContactPicker(friendPickRequest4)
            }
        }
        binding.rowLayout5.setOnClickListener {
            if (viewModel.isFriendMissing(4)) {
                launchContactPicker(friendPickRequest5)
            }
        }
    }

    private fun launchContactPicker(requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        // Setting the phone content type makes the picker return a phone data row, which has both
        // the DISPLAY_NAME and NUMBER columns that importContact reads.
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        startActivityForResult(intent, requestCode)
    }

    /**
     * A null intent or a null URI imports nothing. Only the first row of the query result is read.
     */
    private fun importContact(index: Int, data: Intent?) {
        data?.data?.also { contactUri ->
            val resolver = requireActivity().contentResolver

            val cursor = resolver.query(contactUri, null, null, null, null)

            cursor?.let { cur ->
                cur.moveToFirst()
                val name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                val number = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                // strip separators, use the local prefix and keep digits only
                val finalNumber = number
                    .replace("-", "")
                    .replace(" ", "")
                    .replace("+66", "0")
                    .replace("[^0-9]".toRegex(), "")

                // For example, "+66 81-234 5678" becomes "0812345678". If the binding has no view
                // model, null is not equal to false, so the toast branch runs instead.
                if (binding.viewModel?.isPhoneNumberAdded(finalNumber) == false) {
                    binding.viewModel?.putFriend(index, CampaignFriend(name, finalNumber, CampaignFriend.FriendStatus.PENDING))
                    // Forces all binding expressions to be re-evaluated so the row shows the newly
                    // added friend.
                    binding.invalidateAll()
                } else {
                    context?.let {
                        it.makeToast(getString(R.string.toast_friend_already_added))
                    }
                }
                cur.close()
            }
        }
    }

}
