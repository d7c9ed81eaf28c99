/*
 * Binds one User row of a RecyclerView list. It shows the name and the photo or a placeholder,
 * sends name, subscribe and unsubscribe taps to a SubscribeInteractionListener, and shows
 * whichever follow button matches the user's state. Follow controls appear only for pro accounts,
 * and the signed-in user's own row loses its subscribe button and tap handling.
 */
package com.norlelin.paladin.coinafrique.profile.following

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.data.entity.User
import com.norlelin.paladin.coinafrique.searchads.filters.GenericViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class FollowerViewHolder(private val view: View, val listener: SubscribeInteractionListener) : RecyclerView.ViewHolder(view), GenericViewHolder<User> {
    override fun bind(item: User) {
        // Lowercasing before capitalizing turns "JEAN DUPONT" into "Jean dupont", since only the
        // first character is raised.
        view.findViewById<TextView>(R.id.username).text = item.name.toLowerCase().capitalize()

        if (!TextUtils.isEmpty(item.user_photo)) {
            view.findViewById<SimpleDraweeView>(R.id.image).setImageURI(item.user_photo)
        } else {
            view.findViewById<SimpleDraweeView>(R.id.image).hierarchy.setPlaceholderImage(R.drawable.ic_profil_defaut_b)
        }
        view.findViewById<TextView>(R.id.username).setOnClickListener {
            listener.onClickUser(item)
        }
        view.findViewById<TextView>(R.id.subscribed).setOnClickListener {
            listener.onClickUnsubscribe(item)
        }
        view.findViewById<TextView>(R.id.subscribe).setOnClickListener {
            listener.onClickSubscribe(item)
        }

        // Comparing with true treats a null following flag like false, so an unknown state shows
        // the subscribe button.
        if (item.following == true) {
            view.findViewById<TextView>(R.id.subscribed).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.subscribe).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.subscribed).visibility = View.GONE
            view.findViewById<TextView>(R.id.subscribe).visibility = View.VISIBLE
        }

        if (item.isProAccount) {
            view.findViewById<LinearLayout>(R.id.follow_container).visibility = View.VISIBLE
        } else {
            view.findViewById<LinearLayout>(R.id.follow_container).visibility = View.GONE
        }

        // The signed-in user cannot follow or open their own profile from this list
        if (CoinAfriqueApplication.instance.mAccountUtils.isAuthenticated &&
                item.id == CoinAfriqueApplication.instance.mAccountUtils.userId.toString()) {

            // The subscribed button keeps whatever visibility was set above and only stops taking
            // taps.
            view.findViewById<TextView>(R.id.subscribe).visibility = View.GONE
            // setOnClickListener marks a view clickable again, so these flags must be cleared
            // after the listeners are attached above; the next bind of another user restores
            // clickability the same way.
            view.findViewById<TextView>(R.id.username).isClickable = false
            view.findViewById<TextView>(R.id.subscribed).isClickable = false
        }
    }
}
