/*
 * Loads the staff member's recipient groups from the server, keyed by tab name, into the static
 * hashmapsentCategories, and shows the selected tab through MessageCategoryListAdapter1. send
 * reads the Staff, Student and Class entries of that map. It collects the uid of every member of a
 * ticked group and of every ticked member, each once, and posts them with the staff id and the
 * message. A status of 1 sets RESULT_OK and closes the screen, so the compose screen closes too.
 */
package com.prisazo.kasturba.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.kasturba.Adapter.MessageCategoryListAdapter1;
import com.prisazo.kasturba.R;
import com.prisazo.kasturba.model.MessageCategory;
import com.prisazo.kasturba.model.SendMessagePost;
import com.prisazo.kasturba.model.StaffIdPost;
import com.prisazo.kasturba.model.StatusResponse;
import com.prisazo.kasturba.model.StudentInfo;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.prisazo.kasturba.utils.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Choose the recipients of the message given in the "message" extra on the All / Staff / Student /
 * Class tabs, then send it. The tabs list the server's recipients, kept in hashmapsentCategories
 * under the tab names; the ticks live in those models. A ticked group sends to every member of it,
 * otherwise to its ticked members.
 */
public class ComposeMessageSelectionActivity extends AppCompatActivity {

    /**
     * The order matters: showTab maps the selected position to a name through this array, and
     * setTabPosition selects by index.
     */
    private static final String[] TABS = {"All", "Staff", "Student", "Class"};
    /**
     * Static, so the adapter and other screens can reach it; onCreate replaces it, so ticks from
     * an earlier visit do not carry over.
     */
    public static Map<String, List<MessageCategory>> hashmapsentCategories = new HashMap<>();
    /**
     * Static so that the static setTabPosition can reach it; it always refers to the most recently
     * created screen.
     */
    private static TabLayout tabLayout;
    private RecyclerView recyclerView;
    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_selection);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
        tv_title.setText("Choose recipients");

        message = getIntent().getStringExtra("message");
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tabLayout = findViewById(R.id.tabs);
        for (String tab : TABS) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });

        // Cleared before the network check, so offline every lookup finds nothing and the list
        // stays empty.
        hashmapsentCategories = new HashMap<>();
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "Please connect internet", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.recipients(new StaffIdPost(PrefUtils.getString("staffid", "")))
                .enqueue(new Callback<HashMap<String, List<MessageCategory>>>() {
                    @Override
                    public void onResponse(Call<HashMap<String, List<MessageCategory>>> call, Response<HashMap<String, List<MessageCategory>>> response) {
                        if (response.body() != null) {
                            // The first tab was selected when it was added, before the listener
                            // was attached, so nothing is drawn until this call.
                            hashmapsentCategories = response.body();
                            showTab();
                        }
                    }

                    @Override
                    public void onFailure(Call<HashMap<String, List<MessageCategory>>> call, Throwable t) {
                        Log.e("Recipients", t.toString());
                        Toast.makeText(ComposeMessageSelectionActivity.this, "Recipients could not be loaded", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Called by MessageCategoryListAdapter1 when a row of the All tab is tapped.
     */
    public static void setTabPosition(int position) {
        // getTabAt returns null for a position outside the four tabs, and such a call is ignored.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    private void showTab() {
        String tab = TABS[tabLayout.getSelectedTabPosition()];
        // A tab missing from the server map keeps the previous tab's list on screen.
        if (hashmapsentCategories.get(tab) != null) {
            recyclerView.setAdapter(new MessageCategoryListAdapter1(recyclerView, this, null, tab, MessageCategoryListAdapter1.LAYOUT_TWO));
        }
    }

    private void send() {
        List<String> recipients = new ArrayList<>();
        for (String tab : TABS) {
            // The All tab adds no recipients of its own; only the Staff, Student and Class entries
            // are read.
            if (tab.equals("All") || hashmapsentCategories.get(tab) == null) {
                continue;
            }
            for (MessageCategory category : hashmapsentCategories.get(tab)) {
                for (StudentInfo member : category.getStudentDetails()) {
                    // If a Class group with u1 and u2 is ticked and u2 is also ticked on the
                    // Student tab, the result is [u1, u2]: the contains check keeps each uid once,
                    // in the order first seen.
                    if ((Boolean.TRUE.equals(category.getSelected()) || Boolean.TRUE.equals(member.getSelected()))
                            && !recipients.contains(member.getUid())) {
                        recipients.add(member.getUid());
                    }
                }
            }
        }
        if (recipients.isEmpty()) {
            Toast.makeText(this, "Please choose recipients", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.sendMessage(new SendMessagePost(PrefUtils.getString("staffid", ""), message, recipients))
                .enqueue(new Callback<StatusResponse>() {
                    @Override
                    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                        // Comparing from Integer.valueOf(1) means a null status counts as not sent
                        // instead of throwing.
                        if (response.body() != null && Integer.valueOf(1).equals(response.body().getStatus())) {
                            Toast.makeText(ComposeMessageSelectionActivity.this, "Message sent", Toast.LENGTH_SHORT).show();
                            // RESULT_OK is what makes ComposeMessageActivity close as well.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(ComposeMessageSelectionActivity.this, "Message not sent", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusResponse> call, Throwable t) {
                        Log.e("SendMessage", t.toString());
                        // A failed call keeps the screen and its ticks, so sending can be tried
                        // again.
                        Toast.makeText(ComposeMessageSelectionActivity.this, "Message not sent", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void OnBackButtonPressed(View v) {
        finish();
    }
}
