/*
 * Connects SendContactFragment's fields to the views of its layout and forwards text edits to its
 * listener methods. The constructor resolves each view by id, attaches one TextWatcher per
 * EditText and reads the tablet flag from resources. unbind undoes all of this once and clears
 * every reference, so the fragment and its views can be released. The constructor has to run
 * before the fragment uses its fields, and unbind has to run before the fragment's view goes away.
 */
package br.com.cynorel.sendcontact;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.cynorel.lib.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SendContactFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private SendContactFragment target;

  /**
   * The bound views and their watchers are kept so that unbind can remove the exact listeners it
   * added.
   */
  private View viewMail_name;

  private TextWatcher viewMail_nameTextWatcher;

  private View viewMail_email;

  private TextWatcher viewMail_emailTextWatcher;

  private View viewMail_telephone;

  private TextWatcher viewMail_telephoneTextWatcher;

  private View viewMail_cellphone;

  private TextWatcher viewMail_cellphoneTextWatcher;

  private View viewMail_message;

  private TextWatcher viewMail_messageTextWatcher;

  /**
   * Must be called on the main thread, because it touches views.
   */
  @UiThread
  public SendContactFragment_ViewBinding(final SendContactFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, the lookup throws, and the description text names the
    // field and method in the error message.
    view = Utils.findRequiredView(source, R.id.mail_name, "field 'mNameEdit' and method 'nameListener'");
    // The cast fails with that description if the view is not an EditText.
    target.mNameEdit = Utils.castView(view, R.id.mail_name, "field 'mNameEdit'", EditText.class);
    viewMail_name = view;
    // Only onTextChanged forwards the edit, so nameListener runs on every change to the text,
    // before the Editable is settled.
    viewMail_nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.nameListener();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewMail_nameTextWatcher);
    // The TextInputLayout wrapping the field is bound separately, so errors can be shown on the
    // layout rather than on the EditText.
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.mail_name_lay, "field 'mNameLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.mail_email, "field 'mEmailEdit' and method 'emailListener'");
    target.mEmailEdit = Utils.castView(view, R.id.mail_email, "field 'mEmailEdit'", EditText.class);
    viewMail_email = view;
    viewMail_emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.emailListener();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewMail_emailTextWatcher);
    target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.mail_email_lay, "field 'mEmailLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.mail_telephone, "field 'mPhoneEdit' and method 'phoneListener'");
    target.mPhoneEdit = Utils.castView(view, R.id.mail_telephone, "field 'mPhoneEdit'", EditText.class);
    viewMail_telephone = view;
    viewMail_telephoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.phoneListener();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewMail_telephoneTextWatcher);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.mail_telephone_lay, "field 'mPhoneLayout'", TextInputLayout.class);
    // The cellphone field calls phoneListener too, so both phone fields share one handler.
    view = Utils.findRequiredView(source, R.id.mail_cellphone, "field 'mCellPhoneEdit' and method 'phoneListener'");
    target.mCellPhoneEdit = Utils.castView(view, R.id.mail_cellphone, "field 'mCellPhoneEdit'", EditText.class);
    viewMail_cellphone = view;
    viewMail_cellphoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.phoneListener();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewMail_cellphoneTextWatcher);
    target.mCellPhoneLayout = Utils.findRequiredViewAsType(source, R.id.mail_cellphone_lay, "field 'mCellPhoneLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.mail_message, "field 'mMessageEdit' and method 'messageListener'");
    target.mMessageEdit = Utils.castView(view, R.id.mail_message, "field 'mMessageEdit'", EditText.class);
    viewMail_message = view;
    viewMail_messageTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.messageListener();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewMail_messageTextWatcher);
    target.mMessageLayout = Utils.findRequiredViewAsType(source, R.id.mail_message_lay, "field 'mMessageLayout'", TextInputLayout.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.mail_company, "field 'companyView'", ImageView.class);
    // The agents list and the company image are bound as plain fields, with no listeners attached.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mail_agents, "field 'mRecyclerView'", RecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // tablet10 is a boolean resource, so showAgents follows the device configuration. Its value
    // changes with the resource qualifiers in effect when the view is bound.
    target.showAgents = res.getBoolean(R.bool.tablet10);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendContactFragment target = this.target;
    // A second unbind fails here instead of removing listeners that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above rejects any later call.
    this.target = null;

    // Nulling every bound field stops the fragment from holding views after its layout is
    // destroyed.
    target.mNameEdit = null;
    target.mNameLayout = null;
    target.mEmailEdit = null;
    target.mEmailLayout = null;
    target.mPhoneEdit = null;
    target.mPhoneLayout = null;
    target.mCellPhoneEdit = null;
    target.mCellPhoneLayout = null;
    target.mMessageEdit = null;
    target.mMessageLayout = null;
    target.companyView = null;
    target.mRecyclerView = null;

    ((TextView) viewMail_name).removeTextChangedListener(viewMail_nameTextWatcher);
    // The watcher was just detached from its EditText; now the watcher and view references are
    // dropped, so this object holds neither. The same steps repeat for each of the five fields.
    viewMail_nameTextWatcher = null;
    viewMail_name = null;
    ((TextView) viewMail_email).removeTextChangedListener(viewMail_emailTextWatcher);
    viewMail_emailTextWatcher = null;
    viewMail_email = null;
    ((TextView) viewMail_telephone).removeTextChangedListener(viewMail_telephoneTextWatcher);
    viewMail_telephoneTextWatcher = null;
    viewMail_telephone = null;
    ((TextView) viewMail_cellphone).removeTextChangedListener(viewMail_cellphoneTextWatcher);
    viewMail_cellphoneTextWatcher = null;
    viewMail_cellphone = null;
    ((TextView) viewMail_message).removeTextChangedListener(viewMail_messageTextWatcher);
    viewMail_messageTextWatcher = null;
    viewMail_message = null;
  }
}
