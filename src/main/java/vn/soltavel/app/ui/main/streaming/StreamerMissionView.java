/*
 * A row that shows a quest's name and icon, and hides itself when there is no quest. All three
 * constructors inflate the same layout and read the icon size once. setQuestInfo fills the text
 * and loads the icon URL with Glide.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.UserQuest;

public class StreamerMissionView extends ConstraintLayout {

	private ImageView iconView;
	private TextView descriptionView;
	private int iconWidth;
	private int iconHeight;

	public StreamerMissionView(Context context) {
		super(context);

		initView(context);
	}

	public StreamerMissionView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context);
	}

	public StreamerMissionView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.streamer_mission, this);

		Resources res = getResources();
		// getDimension returns pixels as a float, and the cast drops the fraction.
		iconWidth = (int) res.getDimension(R.dimen.streamer_mission_icon_width);
		iconHeight = (int) res.getDimension(R.dimen.streamer_mission_icon_height);

		iconView = findViewById(R.id.quest_entry_point_icon);
		descriptionView = findViewById(R.id.quest_entry_point_description);
	}

	public void setQuestInfo(UserQuest.Quest quest) {
		// A null quest hides the whole view; a later non-null quest shows it again.
		setVisibility(quest == null ? GONE : VISIBLE);
		if (quest == null) {
			return;
		}

		descriptionView.setText(quest.getQuestName());
		// Selecting the TextView lets it scroll the name as a marquee, if the layout sets marquee
		// ellipsizing.
		descriptionView.setSelected(true);

		GlideApp.with(this)
				.load(quest.getIconUrl())
				.override(iconWidth, iconHeight)
				.centerInside()
				.error(R.drawable.img_empty_avatar_100)
				.into(iconView);
	}
}
