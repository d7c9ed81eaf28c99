/*
 * Shows a profile-completion fragment full-screen and sends the updated user back to whoever
 * started this activity. On a fresh start it creates the fragment and puts it in the content root.
 * After recreation it instead picks up the fragment the fragment manager restored. Activity
 * results are passed on to that fragment. When the fragment reports a successful update, the user
 * goes into the result intent under "user_info" with code COMPLETE_PROFILE_RESULT, and the
 * activity finishes.
 */
package com.norlelin.paladin.coinafrique.profile.updateprofile.accountkit

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.entity.User

class CompleteProfileActivity : AppCompatActivity(),
    CompleteProfileFragment.UpdateUserInfoFragmentInteraction {

    private var mFragment: Fragment? = null

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets the fragment receive results for requests that were delivered to this
        // activity.
        mFragment?.onActivityResult(requestCode, resultCode, data)
    }

    interface AdImageRequestCode {
        companion object {
            const val AD_IMAGE_ACTIVITY_REQUEST_CODE = 100
        }
    }

    private fun attachFragment() {
        mFragment = CompleteProfileFragment.newInstance()
        mFragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(
                    android.R.id.content,
                    it
                )
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.updateprofile_accountkit_activity)
        // Re-attaching after recreation would replace the restored fragment and lose its state.
        if (savedInstanceState == null) attachFragment()
        else mFragment = supportFragmentManager.findFragmentById(android.R.id.content)
    }


    override fun onUpdateSuccessful(user: UserAccessor) {
        val intent = Intent()
        intent.putExtra(
            "user_info",
            user as User
        )
        setResult(
            COMPLETE_PROFILE_RESULT,
            intent
        )
        finish()
    }

    companion object {
        private val TAG: String = CompleteProfileActivity::class.java.simpleName.toUpperCase()
        const val COMPLETE_PROFILE_RESULT = 12456

        /**
         * Runs once, when the companion object is first initialised, turning on vector drawable
         * support from resources for the whole process.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(
                true
            )
        }
    }
}
