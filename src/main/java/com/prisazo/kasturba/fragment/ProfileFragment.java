/*
 * Fetches one student's profile from the server and writes its fields into the text views of the
 * profile layout. onCreate takes the student uid from the host activity's intent. onCreateView
 * binds the views, hides the toolbar and the aadhar and stats rows, disables swipe refresh, and
 * then calls setProfilePage. setProfilePage sends the uid through Retrofit's refreshProfile and
 * fills the views in the asynchronous callback. The callback shows either the profile photo loaded
 * by Picasso or a text badge built from the name. Failures are only logged, leaving the layout's
 * default content.
 */
package com.prisazo.kasturba.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.activity.StaffstudentprofileActivity;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.model.LoginDetails;
import com.prisazo.kasturba.model.LoginPost;
import com.prisazo.kasturba.model.Student;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.DateUtil;
import com.prisazo.kasturba.utils.StringUtil;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the profile details of a student
 */
public class ProfileFragment extends Fragment {
    private static DialogInterface dialog;
    private Cursor cursorProfile;
    /**
     * Holds the uid from the host intent's "studentid" extra; it is the only value put into the
     * profile request.
     */
    private String studentuid;
    /**
     * imgProfilePic is used to display a profile image
     */
    private CircularImageView imgProfilePic;

    private CircularImageView tvToolBarSwitchStaff;
    Toolbar toolbar;
    private CircularImageView toolbarProfile;
    private ImageView toolbarserach;
    TextView toolbarStudentPhotoName;
    TextView toolbar_staff_photo_name;
    ImageView tvstudentPhotoId;
    static DatabaseHelper databaseHelper;
    EditText etOldPassword,etNewPassword,etConfirmNewPassword;
    static int profileCount;
    SwipeRefreshLayout swipe;
    /**
     * Text views showing the student details
     */
    TextView tvStudentClass,tvstudent_Category,tvstudent_EMAIL,tvstudent_Phone,tvStudentDOB,
            tv_studentname,tv_studentuid,tvstudent_father_phone,tvstudent_mother_phone,tvstudent_date_of_birth,
            tvstudent_aadhar,tvstudent_stats,  tvStudentBloodgroup, student_admissionNumber,tvstudent_City,tv_studentdivision,tvstudent_Pincode,tvstudent_sex,
            tvstudent_FatherName,tvstudent_MotherName;
    LinearLayout student_city_linera_layout,dob_linera_layout,student_aadhar_linear_layout,student_stats_linear_layout,
            student_sex_linera_layout,father_name_linera_layout,mother_name_linera_layout, mother_call_linera_layout, call_linera_layout,
    student_admissionNumber_layout ;

    private TextView tvProfileName;
    private ScrollView scrollView;
    View horizontalDivider;
    ProgressDialog loading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be StaffstudentprofileActivity, or this cast throws.
        Intent intent = ((StaffstudentprofileActivity) getActivity()).getIntent();
        studentuid = intent.getStringExtra("studentid");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Every view the callback writes to is looked up here, before setProfilePage starts the
        // request.
        View view = inflater.inflate(R.layout.activity_profile, container, false);

        tv_studentname = (TextView)view.findViewById(R.id.tv_studentname);
        tv_studentdivision =(TextView)view.findViewById(R.id.tv_studentstandard);
        tv_studentuid = (TextView)view.findViewById(R.id.tv_studentuid);

        tvstudent_FatherName = (TextView)view.findViewById(R.id.student_father_name);
        tvstudent_father_phone = (TextView)view.findViewById(R.id.student_father_phone);
        tvstudent_MotherName = (TextView)view.findViewById(R.id.student_mother_name);
        tvstudent_mother_phone = (TextView)view.findViewById(R.id.student_mother_phone);
        tvstudent_date_of_birth = (TextView)view.findViewById(R.id.student_date_of_birth);
        tvstudent_aadhar = (TextView)view.findViewById(R.id.student_adhaar);
        tvstudent_stats = (TextView)view.findViewById(R.id.student_stats);
        student_admissionNumber = (TextView)view.findViewById(R.id.student_admissionNumber);
        tvstudent_City = (TextView)view.findViewById(R.id.student_city);

        toolbar=(Toolbar)view.findViewById(R.id.toolbar);
        imgProfilePic = (CircularImageView)view.findViewById(R.id.student_photo_id);
        tvProfileName = (TextView)view.findViewById(R.id.student_photo_name);

        tvstudent_sex = (TextView)view.findViewById(R.id.student_sex);
        tvstudent_Pincode = (TextView)view.findViewById(R.id.student_pincode);
        swipe = (SwipeRefreshLayout)view.findViewById(R.id.swipe_view);

        student_aadhar_linear_layout = (LinearLayout)view.findViewById(R.id.student_adhaar_linera_layout);
        student_stats_linear_layout = (LinearLayout)view.findViewById(R.id.student_stats_linera_layout);

        // The aadhar and stats text views are still filled by the callback, but their rows stay
        // hidden, so those values never show.
        toolbar.setVisibility(View.GONE);
        student_aadhar_linear_layout.setVisibility(View.GONE);
        student_stats_linear_layout.setVisibility(View.GONE);

        // Disabled so no pull-to-refresh gesture can start; the profile is fetched once per view
        // creation.
        swipe.setEnabled(false);


       // Called last so that every field the callback touches is already bound.
       setProfilePage();
        return view;
    }
    private void setProfilePage(){
        try {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // LoginPost carries only the uid; the answer holds a list of students.
            Call<LoginDetails> profileCall = apiService.refreshProfile(
                    new LoginPost(studentuid));
            // enqueue returns at once; onResponse runs later on the main thread, after
            // onCreateView has returned the view.
            profileCall.enqueue(new Callback<LoginDetails>() {
                @Override
                public void onResponse(Call<LoginDetails> call, Response<LoginDetails> response) {
                    try{
                        // Only the first student in the list is shown. An error answer shows
                        // nothing; an empty list throws inside this try, and any fields already
                        // set stay as they are.
                        if (response.isSuccessful() && response.body() != null) {

                            // A null student list also throws on the first get below and is
                            // caught.
                            List<Student> student = response.body().getStudent();

                            tv_studentname.setText(student.get(0).getStudentName());

                            tv_studentuid.setText(student.get(0).getUID());
                            tvstudent_MotherName.setText(student.get(0).getStudentMotherName());
                            tvstudent_FatherName.setText(student.get(0).getStudentFatherName());
                            tvstudent_aadhar.setText(student.get(0).getstudent_addhar_number());
                            tvstudent_stats.setText(student.get(0).getstudent_stats_no());
                            tvstudent_father_phone.setText(student.get(0).getStudentFatherPhone());
                            tvstudent_mother_phone.setText(student.get(0).getStudentMotherPhone());
                            // The raw date of birth goes through DateUtil.FormatDateGetrequest
                            // before display. An exception here stops the remaining lines, so
                            // fields set above keep their new text and those below keep the old.
                            tvstudent_date_of_birth.setText(DateUtil.FormatDateGetrequest(student.get(0).getStudentDateOfBirth()));
                            student_admissionNumber.setText(student.get(0).getStudentRollNo());
                            tvstudent_Pincode.setText(student.get(0).getStudentPincode());
                            tvstudent_sex.setText(student.get(0).getStudentSex());
                            tvstudent_City.setText(student.get(0).getStudentCity());

                            String profile_image = student.get(0).getStudentProfilePath();
                            // A null or empty path chooses the text badge: the photo view is
                            // hidden, and tvProfileName shows StringUtil.textProfile of the name
                            // on a rounded background.
                            if (profile_image== null ||profile_image.equals("") )
                            {
                                tvProfileName.setVisibility(View.VISIBLE);
                                imgProfilePic.setVisibility(View.GONE);
                                tvProfileName.setText(StringUtil.textProfile(student.get(0).getStudentName()));
                                tvProfileName.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_background_textview));

                            }else {
                                tvProfileName.setVisibility(View.GONE);
                                imgProfilePic.setVisibility(View.VISIBLE);
                                System.out.println("Profile path is now"+profile_image);
                                // The default_profile drawable shows while loading and again if
                                // the load fails, so a bad URL still leaves an image in place.
                                Picasso.with(getActivity()).load(profile_image).placeholder(R.drawable.default_profile).error(R.drawable.default_profile).into(imgProfilePic);

                            }
                            // Standard codes "15", "13" and "14" become "MONT", "LKG" and "UKG";
                            // any other value is shown as it is. For example, standard "13" with
                            // division "A" displays "LKG A", and "7" with "B" displays "7 B". A
                            // null standard throws on equals and is caught, so the class line
                            // keeps its old text.
                            String std="";
                            if (student.get(0).getStudentStandard().equals("15")) {
                                std = "MONT";
                            }
                            else if (student.get(0).getStudentStandard().equals("13")) {
                                std = "LKG";
                            } else if (student.get(0).getStudentStandard().equals("14")) {
                                std = "UKG";
                            }
                            else {
                                std=student.get(0).getStudentStandard();
                            }
                            // Standard and division are joined by one space; a null division is
                            // printed as the text "null" by string concatenation.
                            tv_studentdivision.setText(std + " " + student.get(0).getStudentDivision());

                        } else {
                            System.out.println("Response null");
                        }
                    }catch (Exception e)
                    {
                        System.out.println("Result: " + e.getMessage());

                    }
                }

                @Override
                public void onFailure(Call<LoginDetails> call, Throwable t) {
                    // Only logged; the views keep whatever the layout set.
                    Log.e("LoginResponse",t.toString());

                }
            });
        }catch (Exception e){
            // Exceptions while building or enqueueing the request are swallowed with no visible
            // change.
            e.getMessage();
        }
    }

}
