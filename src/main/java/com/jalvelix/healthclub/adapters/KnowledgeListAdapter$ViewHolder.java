/*
 * Fills one knowledge row with the title picture, title and sub-title, and colors the text by
 * whether the item has been read. bind first resets both text colors to their normal values, then
 * grays them when the session's read flags map the item's id to itself.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.model.KnowledgeItem;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.util.UserSession;
import com.squareup.picasso.Picasso;

import java.util.Map;

public class KnowledgeListAdapter$ViewHolder {
    @InjectView(R.id.knowledge_image)
    ImageView image;
    @InjectView(R.id.knowledge_title)
    TextView title;
    @InjectView(R.id.sub_title)
    TextView subTitle;

    public KnowledgeListAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
    public void bind(KnowledgeItem question) {
        // With no title picture, any pending load is cancelled and the image view is cleared.
        if (StringUtils.isNotEmpty(question.getTitlePictureUrl())) {
            // noFade draws the loaded picture directly, without the fade-in.
            Picasso.with(image.getContext()).load(question.getTitlePictureUrl()).noFade().into(image);
        } else {
            Picasso.with(image.getContext()).cancelRequest(image);
            image.setImageDrawable(null);
        }
        // The read-flag map is fetched from the session on every bind, so a flag recorded after
        // the list is shown takes effect on the next bind.
        Map<String, String> map = UserSession.getReadFlags();
        // Colors are reset before the read check because the check only ever applies gray and
        // never removes it.
        title.setTextColor(title.getResources().getColor(R.color.question_title_color));
        subTitle.setTextColor(title.getResources().getColor(R.color.title_text_color));
        title.setText(question.getTitle());
        subTitle.setText(question.getSubTitle());

        // items already read are shown in gray
        if(question.getId().equals(map.get(question.getId()))){
            title.setTextColor(title.getResources().getColor(R.color.color_gray_86));
            subTitle.setTextColor(title.getResources().getColor(R.color.color_gray_86));
        }
    }
}
