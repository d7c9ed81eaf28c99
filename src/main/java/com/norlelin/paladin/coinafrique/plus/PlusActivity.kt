/*
 * Hosts a newly created PlusFragment in the window's content area and forwards every click the
 * activity receives to that fragment. It supplies no notification receiver to its base class.
 */
package com.norlelin.paladin.coinafrique.plus

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View

import com.norlelin.paladin.coinafrique.BaseActivity
import com.norlelin.paladin.coinafrique.R

class PlusActivity : BaseActivity() {

    private var fragment: PlusFragment? = null

    /**
     * The safe call drops any click that arrives while no fragment has been created yet.
     */
    override fun onClick(v: View?) {
        fragment?.onClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.plus_activity)
        setTitle(R.string.screen_title_plus)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        fragment = PlusFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // This replaces android.R.id.content rather than a view inside plus_activity, so the
        // fragment's view goes into the window's root content container.
        transaction.replace(android.R.id.content, fragment!!).commit()
    }

    override fun getNotificationReceiver(): BroadcastReceiver? {
        return null
    }
}
