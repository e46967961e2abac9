/*
 * Shows the price summary of an order being created: the photo count, a fee breakdown and an
 * optional discount line. onCreate injects PrintConfigManager from the session component, then
 * subscribes to OrderPriceUpdateEvent on RxBus, tied to the fragment's lifecycle up to DESTROY and
 * observed on the main thread. Each event rewrites the three TextViews bound in onCreateView.
 * onAttach requires the host to be CreateOrderActivity and keeps it until onDetach.
 */
package net.idik.yinxiang.feature.order.create;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.trello.rxlifecycle.FragmentEvent;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.OrderPriceUpdateEvent;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseFragment;
import net.idik.yinxiang.utils.Checker;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class CreateOrderInfoFragment extends BaseFragment {

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window.
     */
    private CreateOrderActivity activity;
    @Bind(R.id.photoCount) TextView photoCount;
    @Bind(R.id.photoFee) TextView photoFee;
    @Bind(R.id.photoDiscount) TextView photoDiscount;
    PrintConfigManager printConfigManager;
    private void subscribeToPriceUpdates() {
        // Passing this fragment and FragmentEvent.DESTROY ties the subscription to the fragment's
        // lifecycle; observeOn moves the text updates onto the main thread, which the TextViews
        // need.
        RxBus.getInstance().toObservableWithLifecycle(this, FragmentEvent.DESTROY, OrderPriceUpdateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    public void onPriceUpdated(OrderPriceUpdateEvent event) {
                        photoCount.setText(getString(R.string.text_create_order_info_photo_count, event.getPhotoCount()));
                        // The fee string gets freight, photos price and their sum, in that order.
                        photoFee.setText(getString(R.string.text_create_order_info_fee, event.getFreight(), event.getPhotosPrice(), event.getPhotosPrice() + event.getFreight()));
                        String discount = printConfigManager.getDiscountText();
                        // TextUtils.isEmpty covers both null and "", and in either case the
                        // discount line is hidden rather than left blank.
                        if (TextUtils.isEmpty(discount)) {
                            photoDiscount.setVisibility(View.GONE);
                        } else {
                            photoDiscount.setVisibility(View.VISIBLE);
                            photoDiscount.setText(discount);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Every item on this stream is cast to OrderPriceUpdateEvent, the only
                        // class requested above.
                        onPriceUpdated((OrderPriceUpdateEvent) o);
                    }
                });
    }

    @Override
    public void onAttach(Activity activity) {
        // Checks the host type before the cast on the next line.
        Checker.checkArgument(activity instanceof CreateOrderActivity, "Activity should be CreateOrderActivity.");
        this.activity = (CreateOrderActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the subscription, so printConfigManager is set by the time any
        // event reaches onPriceUpdated.
        Core.getInstance().getSessionComponent().injectCreateOrderInfoFragment(this);
        subscribeToPriceUpdates();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_order_info, container, false);
        // The TextViews that the price handler writes are only set once this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment no longer holds the activity.
        this.activity = null;
    }
}
