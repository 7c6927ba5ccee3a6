/*
 * Tests NumberTextWatcher on an EditText with the pattern R$ #,##0.00, where the typed digits are
 * read as cents.
 */
package br.com.cynorel.text;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NumberTextWatcherTest {
    private EditText edit;
    private NumberTextWatcher watcher;

    @Before
    public void setUp() {
        edit = new EditText(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(edit);
        watcher = new NumberTextWatcher(edit, "R$ #,##0.00", "[R$ ,.]", true, true);
        edit.addTextChangedListener(watcher);
    }

    @Test
    public void typedDigitsBecomeMoneyAndADeletedDigitReformats() {
        // The digits 123456 are read as 1234.56 and shown with dot grouping and a comma decimal.
        edit.setText("123456");
        assertEquals("R$ 1.234,56", edit.getText().toString());
        edit.append("7");
        assertEquals("R$ 12.345,67", edit.getText().toString());
        assertEquals(12345.67, watcher.getValue(), 0.001);

        // Removing the trailing 7 leaves R$ 12.345,6, whose digits 123456 reformat to R$ 1.234,56.
        edit.getText().delete(edit.length() - 1, edit.length());
        assertEquals("R$ 1.234,56", edit.getText().toString());
    }

    @Test
    public void allZerosClearTheFieldAndItsValue() {
        edit.setText("123");
        // All-zero digits give a value of 0, shown as an empty field rather than R$ 0,00.
        edit.setText("000");
        assertEquals("", edit.getText().toString());
        assertEquals(0, watcher.getValue(), 0);
    }
}
