// Stand-in for PerformEdit (ren.qinc.edit): undo/redo history of an EditText's text changes.
package ren.qinc.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Each edit outside undo or redo pushes a Change (start, removed and inserted text) and empties
 * redo; undo and redo swap text through apply, whose replaying flag stops the watcher recording
 * them.
 */
public class PerformEdit {
    private final EditText editText;
    private final Deque<Change> undo = new ArrayDeque<>();
    private final Deque<Change> redo = new ArrayDeque<>();
    private boolean replaying;

    public PerformEdit(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!replaying) before = s.subSequence(start, start + count);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (replaying) return;
                undo.push(new Change(start, this.before, s.subSequence(start, start + count)));
                redo.clear();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void undo() {
        if (undo.isEmpty()) return;
        Change c = undo.pop();
        apply(c.start, c.after, c.before);
        redo.push(c);
    }

    public void redo() {
        if (redo.isEmpty()) return;
        Change c = redo.pop();
        apply(c.start, c.before, c.after);
        undo.push(c);
    }

    private void apply(int start, CharSequence remove, CharSequence insert) {
        Editable text = editText.getText();
        replaying = true;
        text.replace(start, start + remove.length(), insert);
        replaying = false;
        editText.setSelection(start + insert.length());
    }

    private static final class Change {
        final int start;
        final CharSequence before;
        final CharSequence after;

        Change(int start, CharSequence before, CharSequence after) {
            this.start = start;
            this.before = before;
            this.after = after;
        }
    }
}
