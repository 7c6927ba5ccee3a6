/*
 * Checks a contact form and, only when every field passes, posts it to the backend; it also loads
 * the agents for a reference and company. Problems are reported to the view one by one as resource
 * ids. Results of both requests reach the view only while `mView.isActive()` is true, so an answer
 * that arrives after the screen has gone is dropped. `setupListeners` must run first: it hands
 * this presenter and the moving preferences to the view.
 */
package br.com.cynorel.sendcontact;

import android.text.TextUtils;
import android.util.Patterns;

import br.com.cynorel.content.preferences.MovingPreferences;
import br.com.cynorel.data.source.Requests;
import br.com.cynorel.lib.R;
import br.com.cynorel.sendcontact.data.ListAgent;
import br.com.cynorel.sendcontact.data.SendContactAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Checks the contact form, sends it, and loads the agents of the realty.
 */
public class SendContactPresenter implements SendContact.Presenter {

    private final SendContact.View mView;
    private final Retrofit mRetrofit;
    private final MovingPreferences mPreferences;

    /**
     * The constructor only stores its collaborators; nothing reaches the view until setupListeners
     * is called.
     */
    public SendContactPresenter(SendContact.View view, Retrofit retrofit, MovingPreferences preferences) {
        mView = view;
        mRetrofit = retrofit;
        mPreferences = preferences;
    }

    @Override
    public void setupListeners() {
        mView.setPresenter(this);
        mView.setMovingManager(mPreferences);
    }

    /**
     * Every empty field gets its error; one phone, landline or cell, is enough.
     */
    private boolean validate(String name, String phone, String cellphone, String email, String message) {
        // Every check runs even after one fails, so all errors show at once; an empty name and a
        // malformed email are both reported in one pass.
        boolean valid = true;
        if (TextUtils.isEmpty(name)) {
            mView.showEmptyError(R.string.field_name, R.id.mail_name_lay);
            valid = false;
        }
        if (TextUtils.isEmpty(email)) {
            mView.showEmptyError(R.string.field_email, R.id.mail_email_lay);
            valid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mView.showInvalidField(R.string.field_email);
            valid = false;
        }
        // The error is only raised when both phones are blank, and it is always anchored on the
        // landline layout, even though cellphone alone would have satisfied the check.
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(cellphone)) {
            mView.showEmptyError(R.string.field_phone, R.id.mail_telephone_lay);
            valid = false;
        }
        if (TextUtils.isEmpty(message)) {
            mView.showEmptyError(R.string.field_message, R.id.mail_message_lay);
            valid = false;
        }
        return valid;
    }

    @Override
    public void sendContact(String name, String phone, String cellphone, String email, String message, int entity,
                            Long id, String emails) {
        // On failure nothing is sent, since validate has already shown the errors.
        if (!validate(name, phone, cellphone, email, message)) return;

        // The key and value arrays are paired by position, so a field added to one must take the
        // same index in the other.
        mRetrofit.create(SendContactAPI.class).sendContact(Requests.buildParams(
                new String[]{"name", "phone", "cellphone", "email", "message", "entity", "entityId", "emails"},
                new Object[]{name, phone, cellphone, email, message, entity, id, emails}))
                .enqueue(new Callback<SendContactAPI.Answer>() {
                    @Override
                    public void onResponse(Call<SendContactAPI.Answer> call, Response<SendContactAPI.Answer> response) {
                        if (!mView.isActive()) return;
                        // A success status with an empty body is still shown as a send error.
                        if (response.isSuccessful() && response.body() != null) {
                            mView.showSendSuccess(response.body().message);
                        } else {
                            mView.showSendError(R.string.error_send_contact);
                        }
                    }

                    @Override
                    public void onFailure(Call<SendContactAPI.Answer> call, Throwable t) {
                        if (mView.isActive()) mView.showSendError(R.string.error_send_contact);
                    }
                });
    }

    @Override
    public void loadAgents(String reference, int companyId) {
        mRetrofit.create(SendContactAPI.class).loadAgents(reference, companyId).enqueue(new Callback<ListAgent>() {
            @Override
            public void onResponse(Call<ListAgent> call, Response<ListAgent> response) {
                if (!mView.isActive()) return;
                ListAgent agents = response.body();
                // A failed status, a missing body, a null list and an empty list all end in
                // showAgentsEmpty, and so does a network failure below.
                if (response.isSuccessful() && agents != null && agents.getData() != null && !agents.getData().isEmpty()) {
                    mView.showAgents(agents);
                } else {
                    mView.showAgentsEmpty();
                }
            }

            @Override
            public void onFailure(Call<ListAgent> call, Throwable t) {
                if (mView.isActive()) mView.showAgentsEmpty();
            }
        });
    }
}
