/*
 * Reformats an EditText's contents as a number on every edit, using the given DecimalFormat
 * pattern, with '.' grouping and ',' decimal separators when the flags ask for them. Typed
 * characters go through onTextChanged and single-character deletions through beforeTextChanged.
 * Both call formatText, which rewrites the field and caches the parsed result that getValue
 * returns.
 */
package br.com.cynorel.text;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

/**
 * Use it to handle EditText as money format(1.234.567,89), or another number format.
 */

@SuppressWarnings("unused")
public class NumberTextWatcher implements TextWatcher {
    private final EditText editText;
    private String format;
    /**
     * clean is a regex whose matches are stripped before parsing, so it must leave only characters
     * that Double.parseDouble accepts.
     */
    private String clean;
    private boolean isGroup;
    private boolean isDecimal;
    private double value;

    public NumberTextWatcher(EditText editText, String format, String clean, boolean isGroup, boolean isDecimal) {
        this.editText = editText; this.format = format; this.clean = clean;this.isGroup =isGroup;this.isDecimal =isDecimal;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This handles a one-character deletion by dropping the last digit of the cleaned number
        // and formatting the rest. For example, with clean '[.,]', pattern '#,##0.00' and
        // isDecimal set, '1.234,56' becomes '123,45'.
        if(count == 1 && after == 0) {
            CharSequence subString = s.toString().replaceAll(clean, "");
            if(subString.length() > 0) {
                subString = subString.toString().subSequence(0, subString.length() - 1);
                formatText(subString, count);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Deletions and pure removals are skipped here because beforeTextChanged already handled
        // them.
        if(s == null || TextUtils.isEmpty(s) || before == 1 || count == 0)
            return;

        formatText(s, count);
    }

    private void formatText(CharSequence subText, int count) {
        // The watcher is detached so the setText calls below don't re-enter it.
        editText.removeTextChangedListener(this);

        String str = subText.toString();
        // Empty or all-zero input clears the field and resets value to 0.
        if(TextUtils.isEmpty(str) || TextUtils.isEmpty(str.replaceAll("[0]", ""))) {
            editText.setText(null);
            value = 0;
            editText.addTextChangedListener(this);
            return;
        }

        if(count != 0){
            String endChar = str.substring(str.length());
            if(endChar.contains(".") || endChar.contains(",")) {
                str = str + "0";
            }
        }

        double parsed = Double.parseDouble(str.replaceAll(clean, ""));
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(new Locale("pt", "BR"));

        if(isGroup){
            symbols.setGroupingSeparator('.');
        }
        if(isDecimal){
            symbols.setDecimalSeparator(',');
        }

        DecimalFormat formatter = new DecimalFormat(format, symbols);
        // With isDecimal the digits are treated as cents: the cleaned text '1234567' becomes
        // 12345.67, which shows as '12.345,67' with pattern '#,##0.00'.
        String formatted = formatter.format(parsed / (isDecimal ? 100 : 1));

        editText.setText(formatted);
        editText.setSelection(formatted.length());
        editText.getParent().requestLayout();
        editText.addTextChangedListener(this);
        try {
            // value is parsed back from the displayed text, so getValue matches what the user
            // sees.
            value = formatter.parse(formatted).doubleValue();
        } catch (ParseException e) {
            Log.i("MOVING", "Failed to parse edittext number", e);
        }
    }

    @Override public void afterTextChanged(Editable s) {}

    public double getValue(){
        return value;
    }
}
