/*
 * Renders one announcement row. The constructor inflates item_announce, binds textCallBoard
 * through ButterKnife and makes its links clickable. bindData fills it from an AnnounceEntity
 * whose info text is parsed as HTML with YXTagHandler.
 */
package net.idik.yinxiang.feature.discussme;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.data.netentity.AnnounceEntity;
import net.idik.yinxiang.utils.taghandler.YXTagHandler;

public class AnnounceViewHolder extends BaseViewHolder<AnnounceEntity> {

    @Bind(R.id.textCallBoard) TextView textCallBoard;

    public AnnounceViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_announce, parent, false));
        ButterKnife.bind(this, itemView);
        // Without a movement method, links in the parsed HTML display but do not respond to taps.
        textCallBoard.setMovementMethod(new LinkMovementMethod());
    }

    @Override public void bindData(AnnounceEntity item) {

        // When info is empty the view keeps its earlier text, but the adapter only creates an
        // announcement row when info is non-empty.
        if (!TextUtils.isEmpty(item.getInfo())) {
            // HTML parsing treats raw newlines as spaces, so each one becomes a <br> to keep the
            // line breaks.
            String text = item.getInfo().replaceAll("\n","<br>");
            textCallBoard.setText(Html.fromHtml(text, null, new YXTagHandler(itemView.getContext(), text)));
        }
    }
}
