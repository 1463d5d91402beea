/*
 * Abstract dialog-fragment base type that declares no members of its own beyond DialogFragment.
 */
package app.prefs;

import androidx.fragment.app.DialogFragment;

public abstract class AppBaseHelper extends DialogFragment {
}
