/*
 * Fragment that only inflates the fragment_prompts_page layout and keeps the inflated view in
 * rootView; onViewCreated adds nothing beyond the base class.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import clean.master.cleanmaster.R;

public class PromptFragment extends Fragment {
    /**
     * Null until onCreateView runs, and replaced each time the view is created.
     */
    public View rootView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_prompts_page, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
