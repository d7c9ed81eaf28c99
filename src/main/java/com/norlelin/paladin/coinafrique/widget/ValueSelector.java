/*
 * Compound view that holds an integer as text between a minus button and a plus button, with a
 * label above it. Each click reads the number back from the text view, steps it by one and writes
 * it back, but only while it is inside minValue and maxValue. The AutoIncrementer and
 * AutoDecrementer runnables repeat a step every 100 ms while their flag is true, and the buttons'
 * touch listeners clear those flags when the finger is lifted or the touch is cancelled.
 */
package com.norlelin.paladin.coinafrique.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlelin.paladin.coinafrique.R;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

public class ValueSelector extends RelativeLayout
{
	View container;
	TextView valueView;
	TextView labelView;
	View minusButton;
	View plusButton;
	
	@Setter(AccessLevel.NONE)
	@Getter
	private String valueText;
	
	@Setter
	@Getter
	private int minValue = 0;
	
	@Setter
	@Getter
	private int maxValue = Integer.MAX_VALUE;
	
	/**
	 * Step size for each click or repeat; increment and decrement check the bound before stepping,
	 * so with a step of 1 the value stops exactly at the bound.
	 */
	private int step = 1;
	
	private boolean incrementing = false;
	private boolean decrementing = false;
	
	private final long repeatDelay = 100;
	/**
	 * Built on the constructing thread's looper, so the repeat runnables run on that thread,
	 * normally the UI thread.
	 */
	Handler handler = new Handler();
	
	public ValueSelector(Context context)
	{
		super(context);
		initViews(context);
	}
	
	public ValueSelector(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}
	
	public ValueSelector(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	private void decrement()
	{
		int value = Integer.valueOf(valueView.getText().toString());
		// Worked case: minValue 0 and text "1" gives "0"; a second press leaves "0" unchanged. A
		// text that does not parse as an integer throws NumberFormatException.
		if(value > minValue)
		{
			valueView.setText(String.valueOf(value - step));
		}
	}
	
	private void increment()
	{
		int value = Integer.valueOf(valueView.getText().toString());
		if(value < maxValue)
		{
			valueView.setText(String.valueOf(value + step));
		}
	}
	
	private void initViews(Context context)
	{
		container = inflate(context, R.layout.value_selector, this);
		valueView = container.findViewById(R.id.valueTextView);
		labelView = container.findViewById(R.id.valueLabel);
		// valueText has no initializer and is still null at this point, so the label starts empty
		// until setValueText is called.
		labelView.setText(valueText);
		
		minusButton = container.findViewById(R.id.minusButton);
		plusButton = container.findViewById(R.id.plusButton);
		
		minusButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				decrement();
			}
		});
		
		minusButton.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					decrementing = false;
				}
				// Returning false leaves the event unconsumed, so the button's click listener
				// still fires on the same tap.
				return false;
			}
		});
		
		plusButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				increment();
			}
		});
		
		plusButton.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					incrementing = false;
				}
				return false;
			}
		});
	}
	
	public int getValue()
	{
		return Integer.valueOf(valueView.getText().toString());
	}
	
	public void setValue(int value)
	{
		// Clamps rather than rejecting: with minValue 0 and maxValue 10, setValue(15) shows "10"
		// and setValue(-3) shows "0". Changing the bounds later does not re-clamp the value
		// already shown.
		if(value < minValue)
			value = minValue;
		else if(value > maxValue)
			value = maxValue;
		valueView.setText(String.valueOf(value));
	}
	
	/**
	 * Lombok creates no setter for valueText, so this method is the only way to change it, and it
	 * keeps the label in step with the field.
	 */
	public void setValueText(String valueText)
	{
		this.valueText = valueText;
		labelView.setText(valueText);
	}
	
	private class AutoDecrementer implements Runnable
	{
		@Override
		public void run()
		{
			// Each run posts a new instance only while the flag is still set, so clearing the flag
			// ends the chain after at most one more tick.
			if(decrementing)
			{
				decrement();
				handler.postDelayed(new AutoDecrementer(), repeatDelay);
			}
		}
	}
	
	private class AutoIncrementer implements Runnable
	{
		@Override
		public void run()
		{
			if(incrementing)
			{
				increment();
				handler.postDelayed(new AutoIncrementer(), repeatDelay);
			}
		}
	}
	
}
