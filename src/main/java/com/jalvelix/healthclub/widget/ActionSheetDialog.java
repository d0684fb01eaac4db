/*
 * Builds an action sheet that sits at the bottom of the screen: a dialog with an optional title, a
 * scrollable column of tappable text rows and a cancel row. Calls must go in this order:
 * constructor, build(), then the setters and addItem, then show(). build() creates the dialog and
 * looks up the views that setTitle, setCancelable and show use. addItem only records DialogItem
 * entries, and show() clears the container and turns each recorded entry into a TextView, so rows
 * added after one show() appear on the next.
 */
package com.jalvelix.healthclub.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvelix.healthclub.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog {

	private Context context;
	Dialog dialog;
	private Display display;
	private ScrollView scrollView;
	private TextView cancelView;
	private TextView titleView;
	private LinearLayout itemContainer;
	private List<DialogItem> items;
	private boolean titleShown = false;

	/**
	 * The display is read once here and later gives the sheet's minimum width and, for long lists,
	 * the height of the scroll area.
	 */
	public ActionSheetDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	public ActionSheetDialog build() {
		// Inflated with a null parent, so the root's layout params are not applied;
		// setMinimumWidth below is what stretches the sheet to the display width.
		View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
		// set width equals display
		view.setMinimumWidth(display.getWidth());

		// scroll view
		scrollView = (ScrollView) view.findViewById(R.id.sLayout_content);

		// item container
		itemContainer = (LinearLayout) view.findViewById(R.id.lLayout_content);

		// title view
		titleView = (TextView) view.findViewById(R.id.txt_title);

		// cancel text view
		cancelView = (TextView) view.findViewById(R.id.txt_cancel);
		cancelView.setOnClickListener(new DialogDismissListener(this));

		// creates dialog
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);

		Window window = dialog.getWindow();
		// Bottom-left gravity with x and y set to 0 places the full-width sheet flush against the
		// bottom edge.
		window.setGravity(Gravity.LEFT | Gravity.BOTTOM);

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		lp.y = 0;
		window.setAttributes(lp);
		return this;
	}


	/**
	 * Also sets titleShown, which changes the row backgrounds chosen in addItemViews; nothing here
	 * resets it.
	 */
	public ActionSheetDialog setTitle(String title) {
		titleShown = true;
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancel){
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public ActionSheetDialog addItem(String title, ThemeColor color, IndexCallback callback)
	{
		// The list is created on the first call, so items stays null until then, and addItemViews
		// treats null as no rows.
		if(items == null)
			items = new ArrayList<DialogItem>();

		items.add(new DialogItem(this, title, color, callback));

		return this;
	}

	/**
	 * 添加条目
	 */
	private void addItemViews(){
		if(items != null && items.size() > 0){

			int len = items.size();

			// With 8 or more rows the scroll view is capped at three fifths of the display height,
			// e.g. 1920 px gives 1152 px, so the rows scroll within that height.
			if (len >= 8) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
				params.height = display.getHeight() * 3 / 5;
				scrollView.setLayoutParams(params);
			}

			// i runs from 1 to len, so the position checks below compare against 1 and len, and
			// each click listener is built with the row's 1-based position.
			for (int i = 1; i <= len; i++) {
				DialogItem item = items.get(i - 1);
				String strItem = item.title;
				ThemeColor color = item.theme;
				final IndexCallback callback = item.callback;


				TextView textView = new TextView(context);
				textView.setText(strItem);
				textView.setTextSize(18);
				textView.setGravity(Gravity.CENTER);

				// set background
				if (len == 1) {
					// only one item
					if(titleShown){
						// A lone row under a title takes the bottom selector because the title
						// sits above it; without a title it takes the single selector.
						textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
					}
					else
						textView.setBackgroundResource(R.drawable.actionsheet_single_selector);

				} else {
					// more than 1 items
					if (titleShown) {
						// With a title, every row but the last takes the middle selector; without
						// one, the first row takes top. E.g. three rows give middle, middle,
						// bottom with a title and top, middle, bottom without.
						if (i >= 1 && i < len) {
							textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
						} else {
							textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
						}
					}
					else{
						// first item
						if(i == 1)
							textView.setBackgroundResource(R.drawable.actionsheet_top_selector);
						else if(i < len){
							textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
						}
						else// last item
							textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
					}
				}

				// set text color
				if (color == null)
					textView.setTextColor(Color.parseColor(ThemeColor.Blue.getHexColor()));
				else
					textView.setTextColor(Color.parseColor(color.getHexColor()));

				// set height
				float scale = context.getResources().getDisplayMetrics().density;
				// 45 dp is converted to pixels and rounded by adding 0.5 before truncating, e.g.
				// density 1.5 gives (int) 68.0 = 68 px.
				int height = (int) (45 * scale + 0.5f);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
				textView.setLayoutParams(params);
				// set action add
				textView.setOnClickListener(new DialogItemClickListener(this, callback, i));

				// add
				itemContainer.addView(textView);
			}
		}
	}

	/**
	 * 显示
	 */
	public void show() {
		// Clearing first is needed because show() rebuilds every row; without it a second show()
		// would append duplicate rows.
		itemContainer.removeAllViews();
		addItemViews();
		dialog.show();

	}

	/**
	 * 取消
	 */
	public void dismiss(){
		dialog.dismiss();
	}

}
