/*
 * Shows a fixed disclaimer in a single TextView, inflated from the shared list layout.
 */
package com.prisazo.kasturba.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.kasturba.R;

public class FragmentDisclaimer extends Fragment {

/**
 * Target view for the disclaimer text; assigned in onCreateView.
 */
TextView text;
    public FragmentDisclaimer() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the same layout and text view id as the privacy-policy fragment, so both screens
        // look the same.
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        text=(TextView)rootView.findViewById(R.id.text);
        // The text is a Java literal rather than a string resource, so wording changes need a code
        // edit and Android resource localisation does not apply to it.
        text.setText("The official website of Brightwood “http://portal.brightwood.example”. All its contents are for general information and use. Brightwood provides no warranty, express or implied, regarding the quality, accuracy and completeness of that information.\n" +
                "Brightwood will not be liable for any damage arising from the use of this site. The copyright of the proprietary material that appears remains solely with Brightwood. For the sake of convenience, Brightwood may provide, links to websites operated by other entities/persons, but it does not endorse or accept any responsibility for the content, or the use of such websites.\n");
        return rootView;
    }


}
