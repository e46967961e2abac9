/*
 * The header row of a photo config group. It shows the group's name, with the default group's name
 * wrapped in a formatted label string. Tapping it opens GroupConfigActivity with that group's
 * print configs and photo IDs. The constructor injects printConfigManager from the session
 * component, so a session must exist before these rows are built, and bind depends on that
 * injection.
 */
package net.idik.yinxiang.feature.order.create.config.vh;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.dragsortadapter.DragSortAdapter;

import net.idik.yinxiang.R;
import net.idik.yinxiang.analytice.Analytics;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseDragableViewHolder;
import net.idik.yinxiang.data.entity.PhotoConfigGroup;
import net.idik.yinxiang.feature.order.create.config.printconfig.GroupConfigActivity;

public class PhotoGroupHeaderViewHolder extends BaseDragableViewHolder<PhotoConfigGroup>
{

	private PhotoConfigGroup	configGroup;

	@Inject
	PrintConfigManager			printConfigManager;
	@Bind(R.id.textPrintType)
	TextView					textPrintType;

	public PhotoGroupHeaderViewHolder(DragSortAdapter adapter, ViewGroup parent)
	{
		super(adapter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_print_type, parent, false));
		ButterKnife.bind(this, itemView);
		// Must run before bind, which reads printConfigManager; it sets a different field from
		// ButterKnife, so their relative order does not matter.
		Core.getInstance().getSessionComponent().injectPhotoGroupHeaderViewHolder(this);
	}

	@Override
	public void bind(PhotoConfigGroup configGroup)
	{
		this.configGroup = configGroup;

		// equals is called on the group's name, so a null name throws. E.g. a name equal to
		// getDefaultGroupName() goes through text_print_default; any other name is shown as is.
		if (configGroup.getName().equals(printConfigManager.getDefaultGroupName()))
		{
			textPrintType.setText(itemView.getContext().getString(R.string.text_print_default, this.configGroup.getName()));
		}
		else
		{
			textPrintType.setText(configGroup.getName());
		}
	}

	@OnClick(R.id.textPrintType)
	public void onClick()
	{
		Analytics.trackEvent("115_001");
		// Passes the group's configs and photo IDs rather than the group itself; configGroup is
		// whatever the last bind stored.
		itemView.getContext().startActivity(GroupConfigActivity.createIntent(itemView.getContext(), configGroup.getPrintConfigs(), configGroup.getPhotoIDs()));
	}

}
