/*
 * Shows a gallery list. Online it fetches the photos and overlays the favourite flag stored on the
 * device for each url; offline, or when the request fails, it shows only the stored favourites.
 * Both paths end in showPhotos, which shows either an empty message or an adapter whose rows load
 * images with Picasso. Each row's checkbox writes through setFavourite into the favourite table,
 * keyed by photo url. The one helper field serves all these steps.
 */
package com.prisazo.kasturba.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prisazo.kasturba.R;
import com.prisazo.kasturba.database.DatabaseHelper;
import com.prisazo.kasturba.database.DatabaseManager;
import com.prisazo.kasturba.model.GalleryFavorite;
import com.prisazo.kasturba.model.GalleryResponse;
import com.prisazo.kasturba.rest.ApiClient;
import com.prisazo.kasturba.rest.ApiInterface;
import com.prisazo.kasturba.utils.NetworkUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The school's photos. Each can be marked favourite; the mark is kept in favouriteInfo by the
 * photo's url, and offline the stored favourites are shown.
 */
public class PhotoAlbumActivity extends AppCompatActivity {

    private DatabaseHelper databaseHelper;
    private ListView listView;
    private TextView tvblank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        setContentView(R.layout.activity_photo_album);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Gallery");
        listView = findViewById(R.id.lv_photos);
        tvblank = findViewById(R.id.tvblank);

        // Only connectivity is checked here; a server failure still falls back to the stored
        // favourites in onFailure.
        if (NetworkUtil.isNetworkAvailable(this)) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            apiService.getGallery().enqueue(new Callback<GalleryResponse>() {
                @Override
                public void onResponse(Call<GalleryResponse> call, Response<GalleryResponse> response) {
                    // A missing or empty gallery shows the empty message, not the stored
                    // favourites.
                    if (response.body() == null || response.body().getGallery() == null
                            || response.body().getGallery().isEmpty()) {
                        showPhotos(new ArrayList<GalleryFavorite>());
                        return;
                    }
                    List<GalleryFavorite> photos = response.body().getGallery();
                    // The mark kept on this device wins over the server's.
                    for (GalleryFavorite photo : photos) {
                        // One query per photo, reading only the first matching row. is_favorite is
                        // an integer column, so 1 becomes the string "1" the adapter compares
                        // against.
                        Cursor cursor = databaseHelper.selectFavourite(photo.getUrl());
                        if (cursor.moveToFirst()) {
                            photo.setIsFavorite(String.valueOf(cursor.getInt(cursor.getColumnIndex("is_favorite"))));
                        }
                        cursor.close();
                    }
                    showPhotos(photos);
                }

                @Override
                public void onFailure(Call<GalleryResponse> call, Throwable t) {
                    Log.e("ContentValues", t.toString());
                    // Failure of the request is treated like being offline.
                    showFavourites();
                }
            });
        } else {
            showFavourites();
        }
    }

    private void showFavourites() {
        List<GalleryFavorite> photos = new ArrayList<>();
        // Which rows appear is up to selectAllFavourites; each one is shown ticked.
        Cursor cursor = databaseHelper.selectAllFavourites();
        while (cursor.moveToNext()) {
            GalleryFavorite photo = new GalleryFavorite();
            photo.setUrl(cursor.getString(cursor.getColumnIndex("favourite_url")));
            photo.setImagename(cursor.getString(cursor.getColumnIndex("favourite_imagename")));
            photo.setAlbumname(cursor.getString(cursor.getColumnIndex("favourite_albumname")));
            photo.setIsFavorite("1");
            photos.add(photo);
        }
        cursor.close();
        showPhotos(photos);
    }

    private void showPhotos(List<GalleryFavorite> photos) {
        // Hides the list and shows the message, so nothing from an earlier state stays visible.
        if (photos.isEmpty()) {
            listView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
            tvblank.setText("No Photos available.");
            return;
        }
        // Photo urls may be relative: resolve joins a relative path to the base's directory and
        // keeps an absolute url as it is. When resolve returns null, the raw string is passed to
        // Picasso.
        final HttpUrl baseUrl = ApiClient.getClient().baseUrl();
        // Resource id 0 is unused because getView inflates row_photo itself.
        listView.setAdapter(new ArrayAdapter<GalleryFavorite>(this, 0, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a scrolled-off row when one is given; every field below is reset, so
                // nothing from the old photo is left.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.row_photo, parent, false);
                final GalleryFavorite photo = getItem(position);
                HttpUrl url = baseUrl.resolve(photo.getUrl());
                Picasso.with(getContext()).load(url != null ? url.toString() : photo.getUrl())
                        .placeholder(R.drawable.icons8_gallery_40)
                        .into((ImageView) row.findViewById(R.id.img_photo));
                ((TextView) row.findViewById(R.id.tv_photo_name)).setText(photo.getImagename() + "   " + photo.getAlbumname());
                CheckBox favourite = row.findViewById(R.id.cb_favourite);
                // A recycled row must not report the old photo's change.
                favourite.setOnCheckedChangeListener(null);
                // Set while no listener is attached, so binding the current state does not write
                // to the database.
                favourite.setChecked("1".equals(photo.getIsFavorite()));
                favourite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // photo is fixed for this binding, so a tick updates the item the row
                        // shows now.
                        setFavourite(photo, isChecked);
                    }
                });
                return row;
            }
        });
    }

    private void setFavourite(GalleryFavorite photo, boolean favourite) {
        // The list item is updated too, so a row scrolled away and back shows the new state.
        photo.setIsFavorite(favourite ? "1" : "0");
        // Insert on the first mark, otherwise update by url; the insert receives the photo after
        // its flag was set.
        Cursor cursor = databaseHelper.selectFavourite(photo.getUrl());
        if (cursor.getCount() < 1) {
            databaseHelper.insertfavourite(photo);
        } else {
            databaseHelper.updateFavoriteInEvents(favourite ? 1 : 0, photo.getUrl());
        }
        cursor.close();
    }

    public void OnBackButtonPressed(View v) {
        finish();
    }
}
