/*
 * Gives swipe and drag handling to the notification list, where four view holder types each expose
 * a foreground layout (mViewForeGround). The drawing, selection and clear callbacks check the
 * holder's type and hand only that foreground to ItemTouchHelper's default UI helper, so only the
 * foreground slides while the rest of the row stays in place. Finished swipes and moves are not
 * applied here: they go to the RecyclerItemTouchHelperListener as adapter positions. The listener
 * is given once at construction and used on every swipe and move.
 */
package com.norlelin.paladin.coinafrique.widget;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.paladin.coinafrique.notification.MyNotificationRecyclerViewAdapter;

/**
 * ItemTouchHelper drives this callback, so each gesture runs through onSelectedChanged, then
 * repeated onChildDraw/onChildDrawOver calls, then onSwiped or onMove, and ends in clearView.
 */
public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback
{
	private RecyclerItemTouchHelperListener listener;
	
	/**
	 * dragDirs and swipeDirs reach SimpleCallback, but getMovementFlags below is overridden and
	 * does not read them, so the directions it returns are the ones that apply.
	 */
	public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener)
	{
		super(dragDirs, swipeDirs);
		this.listener = listener;
	}
	
	@Override
	public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder)
	{
		// Resets the foreground's translation once a gesture ends or is cancelled, so a recycled
		// holder does not reappear shifted by the last swipe. Holders of any other type are left
		// alone.
		if(viewHolder instanceof MyNotificationRecyclerViewAdapter.NotificationPostViewHolder)
		{
			RelativeLayout mViewForeGround = ((MyNotificationRecyclerViewAdapter.NotificationPostViewHolder)viewHolder).mViewForeGround;
			ItemTouchHelper.Callback.getDefaultUIUtil()
					.clearView(mViewForeGround);
		}
		else if(viewHolder instanceof MyNotificationRecyclerViewAdapter.NotificationViewHolder)
		{
			RelativeLayout mViewForeGround = ((MyNotificationRecyclerViewAdapter.NotificationViewHolder)viewHolder).mViewForeGround;
			ItemTouchHelper.Callback.getDefaultUIUtil()
					.clearView(mViewForeGround);
		}
		else if(viewHolder instanceof MyNotificationRecyclerViewAdapter.NotificationFeedbackViewHolder)
		{
			RelativeLayout mViewForeGround = ((MyNotificationRecyclerViewAdapter.NotificationFeedbackViewHolder)viewHolder).mViewForeGround;
			ItemTouchHelper.Callback.getDefaultUIUtil()
					.clearView(mViewForeGround);
		}
		else if(viewHolder instanceof MyNotificationRecyclerViewAdapter.NotificationFirebaseViewHolder)
		{
			RelativeLayout mViewForeGround = ((MyNotificationRecyclerViewAdapter.NotificationFirebaseViewHolder)viewHolder).mViewForeGround;
			ItemTouchHelper.Callback.getDefaultUIUtil()
					.clearView(mViewForeGround);
		}
	}
	
	/**
	 * Maps relative START/END flags to LEFT/RIGHT for the layout direction; in a right-to-left
	 * layout START becomes RIGHT.
	 */
	@Override
	public int convertToAbsoluteDirection(int flags, int layoutDirection)
	{
		return super.convertToAbsoluteDirection(flags, layoutDirection);
	}
	
	
	@Override
	public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder)
	{
		// Vertical movement is allowed for drag and horizontal movement for swipe. START and END
		// follow the layout direction, not fixed screen sides.
		return makeMovementFlags(ItemTouchHelper.UP |
						ItemTouchHelper.DOWN,
				ItemTouchHelper.START |
						ItemTouchHelper.END);
		
	}
	
	@Override
	public boolean isItemViewSwipeEnabled()
	{
		return true;
	}
	
	@Override
	public boolean isLongPressDragEnabled()
	{
		// With long-press drag off, a drag only begins if some other code calls startDrag on the
		// ItemTouchHelper; swiping works on its own because isItemViewSwipeEnabled returns true.
		return false;
	}
	
	@Override
	public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
	{
		// The default UI helper translates the view it is given by dX and dY. Passing the
		// foreground rather than itemView makes only the foreground move, which uncovers whatever
		// sits behind it in the row. super is not called, so a holder of another type gets no
		// translation.
		if(viewHolder instanceof MyNotificationRecyclerViewAdapter.NotificationPostViewHolder)
		{
			RelativeLayout mViewForeGround = ((MyNotificationRecyclerViewAdapter.NotificationPostViewHolder)viewHolder).mViewForeGround;
			ItemTouchHelper.Callback.getDefaultUIUtil()
					.onDraw(c, recyclerView, mViewForeGround, dX, dY, actionState, isCurrentlyActive);
		}
		else if(viewHolder instanceof MyNotificationRecyclerViewAdapter.NotificationViewHolder)
		{
			RelativeLayout mViewForeGround = ((MyNotificationRecyclerViewAdapter.NotificationViewHolder)viewHolder).mViewForeGround;
			ItemTouchHelper.Callback.getDefaultUIUtil()
					.onDraw(c, recyclerView, mViewForeGround, dX, dY, actionState, isCurrentlyActive);
		}
		else if(viewHolder instanceof MyNotificationRecyclerViewAdapter.NotificationFeedbackViewHolder)
		{
			RelativeLayout mViewForeGround = ((MyNotificationRecyclerViewAdapter.NotificationFeedbackViewHolder)viewHolder).mViewForeGround;
			ItemTouchHelper.Callback.getDefaultUIUtil()
					.onDraw(c, recyclerView, mViewForeGround, dX, dY, actionState, isCurrentlyActive);
		}
		else if(viewHolder instanceof MyNotificationRecyclerViewAdapter.NotificationFirebaseViewHolder)
		{
			RelativeLayout mViewForeGround = ((MyNotificationRecyclerViewAdapter.NotificationFirebaseViewHolder)viewHolder).mViewForeGround;
			ItemTouchHelper.Callback.getDefaultUIUtil()
					.onDraw(c, recyclerView, mViewForeGround, dX, dY, actionState, isCurrentlyActive);
		}
	}
	
	@Override
	public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
	{
		if(viewHolder instanceof MyNotificationRecyclerViewAdapter.NotificationPostViewHolder)
		{
			RelativeLayout mViewForeGround = ((MyNotificationRecyclerViewAdapter.NotificationPostViewHolder)viewHolder).mViewForeGround;
			ItemTouchHelper.Callback.getDefaultUIUtil()
					.onDrawOver(c, recyclerView, mViewForeGround, dX, dY, actionState, isCurrentlyActive);
		}
		else if(viewHolder instanceof MyNotificationRecyclerViewAdapter.NotificationViewHolder)
		{
			RelativeLayout mViewForeGround = ((MyNotificationRecyclerViewAdapter.NotificationViewHolder)viewHolder).mViewForeGround;
			ItemTouchHelper.Callback.getDefaultUIUtil()
					.onDrawOver(c, recyclerView, mViewForeGround, dX, dY, actionState, isCurrentlyActive);
		}
		else if(viewHolder instanceof MyNotificationRecyclerViewAdapter.NotificationFeedbackViewHolder)
		{
			RelativeLayout mViewForeGround = ((MyNotificationRecyclerViewAdapter.NotificationFeedbackViewHolder)viewHolder).mViewForeGround;
			ItemTouchHelper.Callback.getDefaultUIUtil()
					.onDrawOver(c, recyclerView, mViewForeGround, dX, dY, actionState, isCurrentlyActive);
		}
		else if(viewHolder instanceof MyNotificationRecyclerViewAdapter.NotificationFirebaseViewHolder)
		{
			RelativeLayout mViewForeGround = ((MyNotificationRecyclerViewAdapter.NotificationFirebaseViewHolder)viewHolder).mViewForeGround;
			ItemTouchHelper.Callback.getDefaultUIUtil()
					.onDrawOver(c, recyclerView, mViewForeGround, dX, dY, actionState, isCurrentlyActive);
		}
	}
	
	@Override
	public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target)
	{
		// The listener's boolean result is ignored and true is always returned, so ItemTouchHelper
		// treats every move as accepted. Either position can be RecyclerView.NO_POSITION (-1)
		// while an adapter update is pending.
		listener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
		return true;
	}
	
	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState)
	{
		// ItemTouchHelper calls this with a null holder when a gesture returns to idle, so the
		// null check skips that call.
		if(viewHolder != null)
		{
			if(viewHolder instanceof MyNotificationRecyclerViewAdapter.NotificationPostViewHolder)
			{
				RelativeLayout mViewForeGround = ((MyNotificationRecyclerViewAdapter.NotificationPostViewHolder)viewHolder).mViewForeGround;
				ItemTouchHelper.Callback.getDefaultUIUtil()
						.onSelected(mViewForeGround);
			}
			else if(viewHolder instanceof MyNotificationRecyclerViewAdapter.NotificationViewHolder)
			{
				RelativeLayout mViewForeGround = ((MyNotificationRecyclerViewAdapter.NotificationViewHolder)viewHolder).mViewForeGround;
				ItemTouchHelper.Callback.getDefaultUIUtil()
						.onSelected(mViewForeGround);
			}
			else if(viewHolder instanceof MyNotificationRecyclerViewAdapter.NotificationFeedbackViewHolder)
			{
				RelativeLayout mViewForeGround = ((MyNotificationRecyclerViewAdapter.NotificationFeedbackViewHolder)viewHolder).mViewForeGround;
				ItemTouchHelper.Callback.getDefaultUIUtil()
						.onSelected(mViewForeGround);
			}
			else if(viewHolder instanceof MyNotificationRecyclerViewAdapter.NotificationFirebaseViewHolder)
			{
				RelativeLayout mViewForeGround = ((MyNotificationRecyclerViewAdapter.NotificationFirebaseViewHolder)viewHolder).mViewForeGround;
				ItemTouchHelper.Callback.getDefaultUIUtil()
						.onSelected(mViewForeGround);
			}
		}
	}
	
	@Override
	public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction)
	{
		// The row has already slid off the screen; the listener has to remove or rebind the item
		// at this position. The position is -1 if the adapter has a pending change.
		listener.onSwiped(viewHolder.getAdapterPosition());
	}
	
	
	/***
	 * Interface notifying listeners that a swipe or move is performed
	 */
	public interface RecyclerItemTouchHelperListener
	{
		/**
		 * Receives the adapter position of the row that was swiped away.
		 */
		void onSwiped(int position);
		
		/**
		 * Receives the dragged row's position and the position of the row it was dragged over.
		 */
		boolean onItemMoved(int position, int targetPosition);
	}
	
}
