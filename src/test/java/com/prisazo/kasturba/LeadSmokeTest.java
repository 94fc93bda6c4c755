package com.prisazo.kasturba;

import android.content.Intent;
import com.prisazo.kasturba.activity.DisclaimerActivity;
import org.junit.Test;
import static org.junit.Assert.assertTrue;

public class LeadSmokeTest extends SchoolTest {
    @Test
    public void disclaimerShows() throws Exception {
        DisclaimerActivity a = start(DisclaimerActivity.class, new Intent());
        waitFor(() -> shows(a, "Disclaimer"));
    }
}
