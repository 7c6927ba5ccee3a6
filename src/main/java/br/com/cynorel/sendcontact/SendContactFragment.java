/*
 * Collects a visitor's name, e-mail, phone, cell phone and message about one realty and hands them
 * to the presenter to send. On view creation it reads the Realty from the arguments and shows the
 * company logo. When the showAgents flag is set, it asks the presenter for agents and lists them.
 * It also takes over the host activity's floating button as the send button. A send gathers the
 * selected agents' e-mails first. A success either closes the activity or shows the rate-app
 * fragment, whose callback closes it afterwards.
 */
package br.com.cynorel.sendcontact;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import br.com.cynorel.AbstractFragment;
import br.com.cynorel.content.preferences.MovingPreferences;
import br.com.cynorel.lib.R2;
import br.com.cynorel.rateapp.RateApp;
import br.com.cynorel.rateapp.RateAppFragment;
import br.com.cynorel.realty.Realty;
import br.com.cynorel.sendcontact.data.Agent;
import br.com.cynorel.sendcontact.data.ListAgent;
import br.com.cynorel.utils.ActivityUtils;
import br.com.cynorel.utils.LazyImageLoader;
import br.com.cynorel.utils.Mask;
import br.com.cynorel.utils.SnackbarHelper;
import br.com.cynorel.utils.ToastHelper;
import br.com.piramideimoveissjc.moving.R;

import butterknife.BindBool;
import butterknife.BindView;
import butterknife.OnTextChanged;

import com.github.clans.fab.FloatingActionButton;

import java.util.List;

public class SendContactFragment extends AbstractFragment<SendContact.Presenter> implements SendContact.View, RateApp.Callback {

    /**
     * Set through setMovingManager and read in showSendSuccess without a null check, so it has to
     * be set before a send can succeed.
     */
    private MovingPreferences mMovingManager;

    @BindView(R2.id.mail_name)
    EditText mNameEdit;

    @BindView(R2.id.mail_name_lay)
    TextInputLayout mNameLayout;

    @BindView(R2.id.mail_email)
    EditText mEmailEdit;

    @BindView(R2.id.mail_email_lay)
    TextInputLayout mEmailLayout;

    @BindView(R2.id.mail_telephone)
    EditText mPhoneEdit;

    @BindView(R2.id.mail_telephone_lay)
    TextInputLayout mPhoneLayout;

    @BindView(R2.id.mail_cellphone)
    EditText mCellPhoneEdit;

    @BindView(R2.id.mail_cellphone_lay)
    TextInputLayout mCellPhoneLayout;

    @BindView(R2.id.mail_message)
    EditText mMessageEdit;

    @BindView(R2.id.mail_message_lay)
    TextInputLayout mMessageLayout;

    @BindView(R.id.mail_company)
    ImageView companyView;

    /**
     * Boolean resource that decides whether agents are loaded on creation and whether the selected
     * agents' e-mails go with the contact.
     */
    @BindBool(br.com.cynorel.lib.R.bool.tablet10)
    boolean showAgents;

    /**
     * Every use checks this for null, so the fragment works with a layout that has no agent list.
     */
    @BindView(R2.id.mail_agents)
    RecyclerView mRecyclerView;

    private AgentAdapter adapter;

    private FloatingActionButton fabButton;

    Realty realty;

    /**
     * Recipients joined with a trailing ';' after each one: with agents A and B selected it holds
     * A's e-mail, ';', B's e-mail, ';'. Only the send button resets it, so a retry reuses the list
     * from the last click.
     */
    private String emails;
    /**
     * Non-null only after showAgents ran with a list present; the send listener reads the
     * adapter's selections only then.
     */
    private ListAgent listAgent;

    /**
     * Each text listener clears the error on the layout that belongs to the edited field.
     */
    @OnTextChanged(R2.id.mail_name)
    public void nameListener() {
        mNameLayout.setErrorEnabled(false);
    }

    /**
     * A change in either phone field clears the errors on both phone layouts together.
     */
    @OnTextChanged({R2.id.mail_telephone, R2.id.mail_cellphone})
    public void phoneListener() {
        mPhoneLayout.setErrorEnabled(false);
        mCellPhoneLayout.setErrorEnabled(false);
    }

    @OnTextChanged(R2.id.mail_email)
    public void emailListener() {
        mEmailLayout.setErrorEnabled(false);
    }

    @OnTextChanged(R2.id.mail_message)
    public void messageListener() {
        mMessageLayout.setErrorEnabled(false);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.send_contact_frag;
    }

    @Override
    public int getMainView() {
        return R.id.sendContactLayout;
    }


    @Override
    public void onCustomCreateView(final View view, final ViewGroup container) {

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(llm);

            // Dividers only on screens smaller than large
            if (!ActivityUtils.isTablet(getContext())) {

                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(),
                        llm.getOrientation());

                mRecyclerView.addItemDecoration(dividerItemDecoration);
            }
        }

        // Prefills the message with the default text, so the user can send without typing one.
        mMessageEdit.setText(R.string.message_send_contact);

        // The arguments must hold a Serializable Realty under "REALTY"; the logo, the agent load
        // and every send dereference it.
        realty = (Realty) getArguments().getSerializable("REALTY");

        // With no company, a null URL goes to the loader.
        LazyImageLoader.getInstance(getActivity())
                .displayImage(realty.getCompany() != null ? realty.getCompany().getLogoUrl() : null,
                        companyView);


        if (showAgents) {
            // Results come back through showAgents or showAgentsEmpty.
            mPresenter.loadAgents(realty.getReference(), realty.getCompany().getId());
        }

        // The landline mask has ten '#' positions and the cell mask has eleven.
        mPhoneEdit.addTextChangedListener(new Mask("(##) ####-####", false, mPhoneEdit));
        mCellPhoneEdit.addTextChangedListener(new Mask("(##) #####-####", false, mCellPhoneEdit));

        // The cast ties this fragment to ContactActivity as host, and it reuses that activity's
        // floating button.
        fabButton = ((ContactActivity) getActivity()).fabButton;
        fabButton.setVisibility(View.VISIBLE);
        fabButton.setImageResource(R.drawable.ic_action_send);
        fabButton.setOnClickListener(sendListener);
    }

    @Override
    public void setMovingManager(MovingPreferences movingPreferences) {
        mMovingManager = movingPreferences;
    }


    @Override
    public void showSendSuccess(final String message) {

        ToastHelper.show(getActivity(), message, Toast.LENGTH_LONG);

        // With getContactSent true and 3 opens, the activity closes with RESULT_OK. With 5 opens,
        // or with no contact sent yet, the button is hidden and the rating fragment fills
        // contentFrame.
        if (mMovingManager.getContactSent() && mMovingManager.getOpenedTimes() < 5) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            fabButton.setVisibility(View.GONE);

            final RateAppFragment fragment = RateAppFragment.newInstance(this);

            ActivityUtils.addFragmentToActivity(
                    getActivity().getSupportFragmentManager(),
                    fragment, R.id.contentFrame);
        }
    }

    @Override
    public void onRateAppFinish() {
        // Recording the sent contact lets a later success with fewer than five opens skip the
        // rating. The activity can be null once the fragment has detached.
        mMovingManager.setContactSent();
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void showSendError(@StringRes final int messageRes) {
        // The retry action calls sendContact directly and keeps the recipient list from the last
        // click.
        SnackbarHelper.show(getActivity(), R.id.sendContactLayout, messageRes,
                Snackbar.LENGTH_LONG, getString(R.string.retry), retrySendListener);
    }

    @Override
    public void showAgents(final ListAgent listAgent) {

        if (mRecyclerView != null) {
            // A new adapter is built on every call, so earlier selections are dropped.
            this.listAgent = listAgent;

            adapter = new AgentAdapter(listAgent, getContext());

            mRecyclerView.setAdapter(adapter);

            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showAgentsEmpty() {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInvalidField(final int fieldRes) {
        // The error always lands on the e-mail layout; fieldRes only names the field in the
        // message.
        mEmailLayout.setError(getResources().getString(R.string.validate_email,
                getResources().getString(fieldRes)));
    }

    @Override
    public void showEmptyError(final int fieldRes, @IdRes final int layoutId) {

        // layoutId must name a TextInputLayout in the host activity's view tree, or the next line
        // throws.
        final TextInputLayout inputLayout = getActivity().findViewById(layoutId);
        inputLayout.setErrorEnabled(true);
        inputLayout.setError(getResources().getString(R.string.validate_not_empty,
                getResources().getString(fieldRes)));
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is added to an activity.
        return isAdded();
    }

    private final View.OnClickListener retrySendListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            sendContact();
        }
    };

    private final View.OnClickListener sendListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            emails = "";
            if (showAgents && listAgent != null) {
                // Collect the e-mails of the selected agents, separated by ';'
                boolean[] flags = adapter.getCellFlags();
                List<Agent> agents = adapter.getAgents().getData();
                // flags[i] marks agents.get(i) as selected.
                for (int i = 0; i < flags.length; i++) {
                    if (flags[i]) {
                        emails += agents.get(i).getEmail() + ";";
                    }
                }

            }

            sendContact();
        }
    };

    /**
     * Reads each field's current text at call time, together with the realty's entity and id and
     * the current recipient list.
     */
    private void sendContact() {
        mPresenter.sendContact(mNameEdit.getText().toString(),
                mPhoneEdit.getText().toString(),
                mCellPhoneEdit.getText().toString(),
                mEmailEdit.getText().toString(),
                mMessageEdit.getText().toString(),
                realty.getEntity(),
                realty.getId(),
                emails);
    }

}
