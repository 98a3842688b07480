/*
 * An exam entry screen whose single action opens EMLEActivity when the emleExams view is tapped.
 */
package com.project.emlenotes.ui.exams;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.project.emlenotes.databinding.FragmentExamsBinding;
import com.project.emlenotes.ui.exams.emle.EMLEActivity;

public class ExamsFragment extends Fragment {

    private FragmentExamsBinding binding;
    Context context;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentExamsBinding.inflate(inflater, container, false);
        // The host activity serves as the Intent's context, so the new screen starts from the
        // activity that holds this fragment.
        binding.emleExams.setOnClickListener(view -> startActivity(new Intent(getActivity(), EMLEActivity.class)));
        return binding.getRoot();
    }

}
