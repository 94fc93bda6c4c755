/*
 * Shows a fixed privacy policy as plain text in one TextView, inflated from the same list layout
 * the disclaimer screen uses. The whole policy, including its section titles, is a single
 * hard-coded string set once when the view is created. No data is loaded and no state is kept
 * beyond the view reference.
 */
package com.prisazo.kasturba.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.kasturba.R;

public class FragmentPrivacyPolicy extends Fragment {

    /**
     * Holds the text view found in onCreateView; it is valid only while the fragment's view
     * exists.
     */
    TextView text;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, for
     * example after a configuration change.
     */
    public FragmentPrivacyPolicy() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);

        // Looks up the text view by the same id the disclaimer fragment uses in this shared
        // layout.
        text = (TextView) rootView.findViewById(R.id.text);
        // The adjacent literals joined with + form one constant expression, so no concatenation
        // work runs when the view is created. Each piece carries its own leading or trailing
        // space, so edits must keep those spaces or words run together across the joins. Section
        // titles such as "Cookies" are separate lines marked only by "\n" and get no styling,
        // because TextView shows the string as plain text. The doubled "\n" entries produce the
        // blank lines seen between sections.
        text.setText("We at Brightwood  value your privacy and understand how important it is for you. " +
                "To that effect, we have the following privacy policy in place with regard to the collection," +
                " use and dissemination of personal information submitted to this website. " +
                "This document will help you understand the terms and conditions under which personal " +
                "information is provided to this website. Please note that this policy is " +
                "effective only within Brightwood domain, and does not apply to websites that may be " +
                "accessible from external links suggested at various pages of this website. Please" +
                " note that due to the very nature of internet technology and evolving threats, "+
                "this policy may be updated from time to time. All such updates will be posted in the" +
                " privacy policy page. By using this website, you indicate your acceptance of the terms" +
                " and policies mentioned here.\n" +
                "Information Collection and Use\n" +
                "While you can use parts of this website without providing any personal information," +
                " certain sections will only be accessible after you have registered with the website by" +
                " providing specific data. These sections include, but are not limited to Donations," +
                " Registration for academic courses, Books, Journals and Alumni Profiles. The information" +
                " collected by Brightwood  " +
                "will be used strictly for the purpose stated at the time of collection. Such information" +
                " will not be sold, traded, rented or in any way transferred to a third party, including " +
                "direct marketing companies and similar organizations for commercial purposes. However," +
                " Brightwood  may reveal the collected information to its selected employees, " +
                "agents, consultants and others who the Brightwood  believes should know. " +
                "The Institute may also divulge the information to law enforcement authorities, " +
                "courts and such others if need arises.\n" +
                "System Information Including IP Addresses\n" +
                "Information that is not personal in nature, i.e., IP addresses, web browsers and operating" +
                " system details, browsing habits, demo-graphical and geographic data and other similar information" +
                " may be logged and used to analyse and extrapolate information about general user behaviour within the" +
                " Brightwood  website. Such extrapolations and statistics may be made public. However, " +
                "they cannot be tracked to individual users. IP addresses are not linked to anything that" +
                " can help identify the user. Neither are IP addresses, except in rare occasions, handed out " +
                "to a third party.\n" +
                "Cookies\n" +
                "This website uses “cookies” to track usage and manage services on the website. Cookies are" +
                " small bits of data that may be transferred to the user’s hard drive when they log in or " +
                "access a particular part of the website. These are used for a variety of purposes including" +
                " authentication and can be blocked by reconfiguring the appropriate settings in user’s web browser." +
                " Doing so, however, may restrict access to certain parts of the website. Through their browser" +
                " options the user can remove the cookies from their hard disk. Information collected through " +
                "cookies cannot be traced back to the user as it contains no personally identifiable data like" +
                " name, address or phone number.\n" +
                "\n" +
                "\n" +
                "Online Forms\n" +
                "The Brightwood  website uses online forms where you may be asked to provide certain bits of " +
                "personal information. This is necessary to access certain services in the website (e.g. academic" +
                " courses, donations, registrations, books and Journals) or to take part in surveys. By filling" +
                " out and submitting the form you are understood to have consented to Brightwood  " +
                "storing and using the information for the purposes for which it has been collected.\n" +
                "Security\n" +
                "At ,Brightwood  we take every possible precaution to ensure that your data is safe and secure" +
                " barring circumstances beyond our control. Unfortunately, we cannot guarantee control over " +
                "the medium of transmission i.e., internet. Though you have to supply the necessary information" +
                " at your own risk, Brightwood  will always try to ensure the security and safety of the same. " +
                "Once we receive the data, we will strive to keep it secure using the latest technology, " +
                "constant upgrades to our digital security infrastructure and restricted access. \n" +
                "\n");
        // Returns the view with the policy already set; no further updates are made to it.
        return rootView;
    }


}
