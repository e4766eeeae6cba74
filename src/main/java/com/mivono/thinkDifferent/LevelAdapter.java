/*
 * Supplies the question cells for one level, built once from DataAccess.DataList when the adapter
 * is constructed. Each LevelObject copies a question's number, state and period. getView inflates
 * a fresh row per position and picks its image, colours and animation from that state.
 */
package com.mivono.thinkDifferent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
class LevelAdapter extends BaseAdapter {
	Context context;
	ArrayList<LevelObject> list = new ArrayList<LevelObject>();
	int levelNumber;

	LevelAdapter(int levelNumber, Context context) {
		this.context = context;
		this.levelNumber = levelNumber;

		// collect at most 9 questions of this level
		for (int i = 0; i < DataAccess.DataList.size(); i++) 
		{
			if (DataAccess.DataList.get(i).level == levelNumber) {
				// Matches are taken in DataList order, so questions of the level after the ninth
				// are skipped; with no match the adapter has no rows.
				if (list.size() < 9) 
				{
					list.add(new LevelObject(DataAccess.DataList.get(i).number,
							DataAccess.DataList.get(i).SolvedOrNowORFuture,
							DataAccess.DataList.get(i).questionPeroid));
				}
			}
		}
	}

	public int getCount() {
		return list.size(); // returns total of items in the list
	}

	public Object getItem(int position) {
		return list.get(position); // returns list item at the specified position
	}

	/**
	 * Every item reports id 0, so ids do not tell rows apart.
	 */
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
	    // context must be an Activity for this cast; its focused view is cleared on every row
	    // request.
	    View view = ((Activity) context).getCurrentFocus();
	    if (view != null) {
	        view.clearFocus();
	    }
	    
		Typeface custom_font = Typeface.createFromAsset(context.getAssets(),
				"fonts/candice.ttf");
		View row = null;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is not reused, so each call inflates a new row and loads the font again.
		row = inflater.inflate(R.layout.question_in_level_layout, parent, false);

		ImageView QuestionImageView = (ImageView) row
				.findViewById(R.id.QuestionImageView);

		TextView QuestionNumberTextView = (TextView) row
				.findViewById(R.id.QuestionNumberTextView);
		TextView QuestionPeroidTextView = (TextView) row
				.findViewById(R.id.QuestionPeroidTextView);
		QuestionNumberTextView.setTypeface(custom_font);
		QuestionPeroidTextView.setTypeface(custom_font);
		LevelObject temp = (LevelObject) getItem(position);
		QuestionNumberTextView.setText("" + temp.numberOfQuestion);
		
		// Clears any foreground image so only the state's background drawable shows.
		QuestionImageView.setImageDrawable(null);
		
		// Only solved questions get their period text set; states other than these three keep the
		// layout's default image and colours.
		if (temp.SolvedOrNowORFuture == QuestionState.QUESTION_SOLVED) 
		{
			QuestionImageView
					.setBackgroundResource(R.drawable.question_solved);
			QuestionPeroidTextView.setText(temp.questionPeroid);
		} 
		else if (temp.SolvedOrNowORFuture == QuestionState.QUESTION_NOT_YET_TO_SOLVED) 
		{
			QuestionPeroidTextView.setTextColor(context.getResources().getColor(R.color.question_level_unsolved));
			QuestionImageView
					.setBackgroundResource(R.drawable.question_unsolved);
		}
		else if(temp.SolvedOrNowORFuture == QuestionState.QUESTION_TIME_TO_SOLVED)
		{
			QuestionImageView.setBackgroundResource(R.drawable.question_solved_time);
			QuestionNumberTextView.setTextColor(context.getResources().getColor(R.color.question_solved_time_font_color));
			QuestionPeroidTextView.setTextColor(context.getResources().getColor(R.color.question_level_unsolved));
			// Only questions due now are animated.
			Animation animRotate = AnimationUtils.loadAnimation(context,R.anim.scale_time_to_answer_question_anim);
			QuestionImageView.startAnimation(animRotate);
			
		}
		return row;
	}
}
