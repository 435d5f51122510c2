/*
 * Shows the resource strings of the opportunity passed in the intent as a list, or a note when
 * there are none, and opens ImageActivity with the tapped string. onCreate fills mList, and
 * onclickImage uses mList to turn a position back into a string.
 */
package com.ralrazo.apps.androidapp.activities.opportunities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralrazo.apps.androidapp.OpportunityEntity;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.adapters.OpportunityImagesAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.databinding.ActivityOpportunityUploadsBinding;

import java.util.Arrays;
import java.util.List;

public class OpportunityUploadsActivity extends BaseActivity implements OpportunityImagesAdapter.ViewImageInterface {

    /**
     * Kept so that onclickImage can turn an adapter position into its string; it stays null if
     * onCreate fails before filling it.
     */
    private List<String> mList;
    ActivityOpportunityUploadsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityOpportunityUploadsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.layout.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        // Any failure here, such as a missing extra or a null resources array, is only printed and
        // leaves the screen without a list.
        try {
            OpportunityEntity mResource = (OpportunityEntity) getIntent().getSerializableExtra("opportunity");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("Uploads");
            // A fixed-size list view of the entity's array; an empty array takes the note branch
            // below.
            mList = Arrays.asList(mResource.resources);
            if (mList.isEmpty()) {
                mBinding.tvNote.setVisibility(View.VISIBLE);
                mBinding.rvResources.setVisibility(View.GONE);
                return;
            }
            OpportunityImagesAdapter adapter = new OpportunityImagesAdapter(this, mList, this);
            mBinding.rvResources.setAdapter(adapter);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onclickImage(View v, int position) {
        Intent intent = new Intent(this, ImageActivity.class);
        intent.putExtra("image", mList.get(position));
        startActivity(intent);
    }
}
