/*
 * Shows a contact picker with its toolbar as the action bar and hands the chosen contact back to
 * its caller as an activity result. A contact arrives in one of two ways. A tapped row posts a
 * ContactSelectEvent on RxBus, or the add-contact screen returns for request code 1002. Either
 * path sets RESULT_OK and finishes.
 */
package net.idik.yinxiang.feature.contact.selector;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.trello.rxlifecycle.ActivityEvent;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.ContactSelectEvent;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.data.netentity.Contact;
import net.idik.yinxiang.data.netentity.ContactList;

import rx.Subscriber;

public class ContactSelectorActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initViews() {

    }

    public static Intent newIntent(Context context) {
        return new Intent(context, ContactSelectorActivity.class);
    }

    /**
     * The list is attached under the extra key "contactList".
     */
    public static Intent newIntentWithList(Context context, ContactList contactList) {
        Intent intent = new Intent(context, ContactSelectorActivity.class);
        intent.putExtra("contactList", contactList);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code the add-contact row starts with; that screen's result Intent is
        // passed back unchanged as this activity's result.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Meant for the caller's onActivityResult. It reads the contact stored under
     * "key_result_contact", the key written in onNext below. It does nothing on a cancelled
     * result, null data or a null listener.
     */
    public static void deliverResult(int resultCode, Intent data, OnSelectContactListener listener) {
        if (resultCode == RESULT_OK && data != null && listener != null) {
            Contact contact = data.getParcelableExtra("key_result_contact");
            listener.onContactSelected(contact);
        }
    }

    public interface OnSelectContactListener {
        void onContactSelected(Contact contact);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_selector);
        // Binding must follow setContentView so the toolbar exists, and precede
        // setSupportActionBar, which would otherwise receive null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // The subscription ends at the DESTROY event, so the bus stops calling into this activity
        // once it is destroyed.
        RxBus.getInstance().toObservableWithLifecycle(this, ActivityEvent.DESTROY, ContactSelectEvent.class)
                .subscribe(new Subscriber<ContactSelectEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ContactSelectEvent contactSelectEvent) {
                        Intent intent = new Intent();
                        intent.putExtra("key_result_contact", contactSelectEvent.contact);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }
}
