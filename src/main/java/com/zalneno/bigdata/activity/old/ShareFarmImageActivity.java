/*
 * Shows a shared-farm product's introduction text and a tappable nine-image grid, both built from
 * the ShareFarmListVO passed in the starting Intent. onCreate binds the views through ButterKnife.
 * initMember reads the extra, turns each description image into a thumbnail and large-image URL
 * pair, and hands that list to the grid's click adapter.
 */
package com.zalneno.bigdata.activity.old;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.entity.ShareFarmListVO;
import com.zalneno.bigdata.toolkit.JointImageUrl;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;

/**
 * Description:  Description: 共享三农 商品详情
 */
public class ShareFarmImageActivity extends BaseActivity {

    TextView tvIntroduce;
    NineGridView nineGrid;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_share_image);
        setTitle("商品详情");
    }

    @Override
    public void initMember() {
        // Without the "ShareFarmListVO" extra, vo is null and the screen keeps its empty layout.
        ShareFarmListVO vo = (ShareFarmListVO) getIntent().getSerializableExtra("ShareFarmListVO");
        if (vo != null) {
            // The grid gets an adapter only when the image list is non-null and non-empty;
            // otherwise it is left without one.
            if (vo.getAgricultureProductDescImageList() != null && vo.getAgricultureProductDescImageList().size() > 0) {
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (int i = 0; i < vo.getAgricultureProductDescImageList().size(); i++) {
                    ImageInfo info = new ImageInfo();
                    // The same image value feeds both URLs: the small one for the grid cell and
                    // the big one for the full-size preview on tap.
                    info.setThumbnailUrl(JointImageUrl.smallImageUrl(vo.getAgricultureProductDescImageList().get(i).getImage()));
                    info.setBigImageUrl(JointImageUrl.bigImageUrl(vo.getAgricultureProductDescImageList().get(i).getImage()));
                    imageInfo.add(info);
                }
                nineGrid.setAdapter(new NineGridViewClickAdapter(this, imageInfo));
            }
            tvIntroduce.setText("" + vo.getIntroduce());
        }
    }

    @Override
    public void addListener() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvIntroduce and nineGrid stay null until this call binds them.
        ButterKnife.bind(this);
    }

}
