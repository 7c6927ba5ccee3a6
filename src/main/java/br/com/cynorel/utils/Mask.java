package br.com.cynorel.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a field as it is typed: each '#' of the mask takes the next character, the rest of the
 * mask is written as it is, e.g. "(##) ####-####" gives "(12) 3456-7890". Characters past the mask
 * are dropped.
 */
public class Mask implements TextWatcher {

    private final String mMask;
    private final boolean mAllowLetters;
    private final EditText mEditText;
    private boolean mUpdating;

    /**
     * @param allowLetters false keeps digits only
     */
    public Mask(String mask, boolean allowLetters, EditText editText) {
        mMask = mask;
        mAllowLetters = allowLetters;
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mUpdating) return;
        String raw = s.toString().replaceAll(mAllowLetters ? "[^0-9A-Za-z]" : "[^0-9]", "");
        StringBuilder masked = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mMask.length() && next < raw.length(); i++) {
            masked.append(mMask.charAt(i) == '#' ? raw.charAt(next++) : mMask.charAt(i));
        }
        mUpdating = true;
        s.replace(0, s.length(), masked);
        mUpdating = false;
        mEditText.setSelection(mEditText.length());
    }
}
