/*
 * Edits a saved favorite realty: its rating, notes, visited flag and an optional future visit
 * date. onCreate builds a Realty from the id and entity in the arguments. onCustomCreateView wires
 * the listeners and tints the controls, and onActivityCreated asks the presenter to load the
 * record, which comes back through showFavorite and replaces realty. Saving copies the widget
 * values into realty and calls update; the result callbacks disable the form and show a snackbar
 * whose OK finishes the activity with result 3 after an update, or 4 after a delete or a load
 * failure. The floating save button belongs to FavoriteActivity and turns into the bottom button
 * as the user scrolls.
 */
package br.com.cynorel.favoriterealty;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import br.com.cynorel.AbstractFragment;
import br.com.cynorel.lib.R;
import br.com.cynorel.realty.RealmRealtyToRealty;
import br.com.cynorel.realty.Realty;
import br.com.cynorel.utils.ActivityUtils;
import br.com.cynorel.utils.AlertDialogHelper;
import br.com.cynorel.utils.SnackbarHelper;
import br.com.cynorel.view.ScrollView;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.google.common.collect.Lists;
import com.konifar.fab_transformation.FabTransformation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class FavoriteFragment extends AbstractFragment<Favorite.Presenter> implements Favorite.View {

    @BindView(R.id.editRatingBar) RatingBar ratingBar;
    @BindView(R.id.editNotes) EditText notesEdit;
    @BindView(R.id.editVisitedCheck) CheckBox visitedBox;
    @BindView(R.id.editScrollView) ScrollView scrollView;

    @BindView(R.id.cardSchedule) CardView cardSchedule;
    @BindView(R.id.buttonSchedule) Button scheduleButton;
    @BindView(R.id.textSchedule) TextView scheduleText;

    @BindView(R.id.bottomSaveButton) Button bottomSaveButton;

    /**
     * Borrowed from FavoriteActivity.fabButton rather than inflated here, so disableFields handles
     * it separately from the fragment view.
     */
    private FloatingActionButton saveButton;

    private long realtyId;
    /**
     * Read with getInt, so it is 0 when the host put no entity in the arguments.
     */
    private int entity;
    /**
     * The object that every save and retry sends to the presenter; it is built in onCreate and
     * replaced in showFavorite.
     */
    private Realty realty;

    /**
     * True from onStartTransform to onEndTransform, which keeps scroll events from starting a
     * second transformation while one is running.
     */
    private boolean isTransforming = false;

    /**
     * Shared by the floating and bottom buttons; it copies the current widget values into realty
     * just before update.
     */
    private View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            realty.setRating(ratingBar.getRating());
            realty.setObservation(notesEdit.getText().toString());
            realty.setVisited(visitedBox.isChecked());
            mPresenter.update(realty);
        }
    };

    private ScrollView.OnScrollViewListener scrollListener = new ScrollView.OnScrollViewListener() {
        @Override
        public void onScrollChanged(ScrollView v, int l, int t, int oldl, int oldt) {
            // Scrolling down past 25 px turns the floating button into the bottom button; for
            // example t=40, oldt=30 takes this branch, while t=20, oldt=30 falls to the else
            // branch.
            if (t > oldt && t > 25 && !isTransforming) {
                // The forward transformation runs only on Lollipop or later, and only while the
                // floating button is visible.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (saveButton.getVisibility() == View.VISIBLE) {
                        FabTransformation.with(saveButton).setListener(transformListener).transformTo(bottomSaveButton);
                    }
                }

            } else if (!isTransforming && bottomSaveButton.getVisibility() == View.VISIBLE) {
                // Turns the bottom button back into the floating one when scrolling up, or when
                // the scroll is at 25 px or less.
                FabTransformation.with(saveButton).setListener(transformListener).transformFrom(bottomSaveButton);
            }
        }
    };

    private View.OnClickListener scheduleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The picker opens on today's date.
            Calendar calendar = Calendar.getInstance();

            DatePickerDialog dialog =
                    new DatePickerDialog(getActivity(), R.style.AlertDialogTheme, dateListener,
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        }
    };

    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The millis value is midnight of the chosen day, so picking today gives a time
            // already past and is rejected; only tomorrow or later is accepted.
            long millis = new GregorianCalendar(year, monthOfYear, dayOfMonth).getTimeInMillis();
            if (millis > System.currentTimeMillis()) {
                realty.setVisitMillis(millis);

                // The same formatted text is shown and stored as visitDate next to the raw millis.
                String date = DateUtils.formatDateTime(getContext(), millis,
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
                scheduleText.setText(date);
                realty.setVisitDate(date);

            } else SnackbarHelper.show(getActivity(), R.id.rootLayout, R.string.visit_date_invalid, Snackbar.LENGTH_LONG,
                    null, null);
        }
    };

    private DialogInterface.OnClickListener yesDeleteListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Runs only from the Yes button of the delete confirmation shown in
            // onOptionsItemSelected.
            mPresenter.remove(realtyId, entity);
        }
    };

    /**
     * The arguments hold realtyId; the host adds the entity.
     */
    public static FavoriteFragment newInstance(long realtyId) {
        FavoriteFragment fragment = new FavoriteFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("realtyId", realtyId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Both keys are read from the arguments that newInstance and the host activity fill.
        realtyId = getArguments().getLong("realtyId");
        entity = getArguments().getInt("entity");

        // A placeholder that lets a save work before loading finishes; showFavorite replaces it
        // with the loaded record.
        realty = new Realty();
        realty.setEntity(entity);
        realty.setId(realtyId);
    }

    @Override public int getLayoutRes() {
        return R.layout.favorites_frag;
    }

    @Override public int getMainView() {
        return R.id.favoriteLayout;
    }

    @Override public void onCustomCreateView(View view, ViewGroup container) {
        // The cast requires the host to be FavoriteActivity.
        saveButton = ((FavoriteActivity) getActivity()).fabButton;
        saveButton.setImageResource(R.drawable.ic_done);
        saveButton.setVisibility(View.VISIBLE);

        scrollView.setOnScrollViewListener(scrollListener);
        bottomSaveButton.setOnClickListener(saveListener);
        scheduleButton.setOnClickListener(scheduleListener);

        scheduleButton.getBackground().setColorFilter(mManager.getSecondaryColor(), PorterDuff.Mode.SRC_IN);
        bottomSaveButton.getBackground().setColorFilter(mManager.getSecondaryColor(), PorterDuff.Mode.SRC_IN);
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        // Tints the third layer of the rating bar's progress drawable with the secondary color.
        stars.getDrawable(2).setColorFilter(mManager.getSecondaryColor(), PorterDuff.Mode.SRC_ATOP);

        // The schedule card is shown only when the white_label boolean resource is true.
        if (!getResources().getBoolean(R.bool.white_label)) cardSchedule.setVisibility(View.GONE);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Tablets hide the floating button, which leaves the bottom button as the way to save.
        if (ActivityUtils.isTablet(getActivity())) saveButton.setVisibility(View.GONE);
        // Loading starts here, after onCustomCreateView has set up saveButton and the listeners.
        mPresenter.loadRealty(realtyId, entity);

        if (null != saveButton) {
            saveButton.setOnClickListener(saveListener);
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            // Asks for confirmation first; only Yes reaches yesDeleteListener and the presenter.
            AlertDialogHelper.simpleDialogYesNo(R.string.remove_favorite, R.string.tip_remove_favorite,
                    yesDeleteListener, null, getContext());

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override public void showFavorite(Realty favorite) {
        // The single record is wrapped in a list so the RealmRealtyToRealty conversion can be
        // applied to it, and realty becomes that converted copy.
        List<Realty> favoriteList = new ArrayList<>(); favoriteList.add(favorite);
        realty = Lists.transform(favoriteList, new RealmRealtyToRealty()).get(0);

        if (favorite != null) {
            // A NaN rating and empty text fields leave the matching widgets unchanged.
            if (!Double.isNaN(favorite.getRating()))ratingBar.setRating((float) favorite.getRating());
            if (!TextUtils.isEmpty(favorite.getVisitDate())) scheduleText.setText(favorite.getVisitDate());
            if (!TextUtils.isEmpty(favorite.getObservation())) notesEdit.setText(favorite.getObservation());
            visitedBox.setChecked(favorite.isVisited());
        }
    }

    @Override
    public void showErrorLoad() {
        // Indefinite snackbar; OK sets result 4 and closes the activity.
        SnackbarHelper.show(getActivity(),R.id.rootLayout, R.string.load_favorite_error, Snackbar.LENGTH_INDEFINITE,
                getString(android.R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().setResult(4);
                        getActivity().finish();
                    }
                });
    }

    @Override public void showUpdateSuccess() {
        // The fields are disabled before the snackbar, so no further edit or save can happen while
        // it is shown.
        disableFields();

        SnackbarHelper.show(getActivity(),R.id.rootLayout, R.string.favorite_updated, Snackbar.LENGTH_INDEFINITE,
                getString(android.R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().setResult(3);
                        getActivity().finish();
                    }
                });
    }

    @Override public void showDeleteSuccess() {
        disableFields();

        SnackbarHelper.show(getActivity(),R.id.rootLayout, R.string.favorite_deleted, Snackbar.LENGTH_INDEFINITE,
                getString(android.R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().setResult(4);
                        getActivity().finish();
                    }
                });
    }

    @Override public void showUpdateError() {
        // The save buttons are left alone here; Retry resends the same realty without reading the
        // widgets again.
        SnackbarHelper.disableFields(getView());
        SnackbarHelper.show(getActivity(),R.id.rootLayout, R.string.error_favorite_updated,
                Snackbar.LENGTH_INDEFINITE, getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.update(realty);
                    }
                });
    }


    /**
     * Called by FabTransformation in both directions to keep isTransforming in step with the
     * running animation.
     */
    FabTransformation.OnTransformListener transformListener = new FabTransformation.OnTransformListener() {
        @Override
        public void onStartTransform() {
            isTransforming = true;
        }

        @Override
        public void onEndTransform() {
            isTransforming = false;
        }
    };


    /**
     * The helper handles the fragment view; the floating button sits in the activity and is
     * disabled here by hand, as are the bottom button and rating bar.
     */
    private void disableFields() {
        SnackbarHelper.disableFields(getView());

        saveButton.setFocusable(false);
        saveButton.setClickable(false);
        saveButton.setEnabled(false);

        bottomSaveButton.setFocusable(false);
        bottomSaveButton.setClickable(false);
        bottomSaveButton.setEnabled(false);

        ratingBar.setFocusable(false);
        ratingBar.setClickable(false);
        ratingBar.setEnabled(false);
    }
}
