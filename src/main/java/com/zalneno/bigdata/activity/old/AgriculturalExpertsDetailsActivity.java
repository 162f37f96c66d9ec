/*
 * Shows one agricultural expert's profile and, below it, a four-column grid of other experts.
 * initMember builds the grid and requests the expert's details, using either the id extra or the
 * id of an ExpertNewVO passed in the map extra; a passed expert is shown at once while the request
 * runs. The reply reaches mHandler and then callBack, which redraws the profile with setView and
 * replaces the grid contents. Tapping a grid item opens this same screen for that expert. The
 * consultation button needs a logged-in user and a loaded expert.
 */
package com.zalneno.bigdata.activity.old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalneno.bigdata.R;
import com.zalneno.bigdata.api.BusinessExpert;
import com.zalneno.bigdata.base.BaseActivity;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.ExpertNewVO;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.toolkit.FrescoUtil;
import com.zalneno.bigdata.toolkit.GotoUtil;
import com.zalneno.bigdata.toolkit.Utils;
import com.zalneno.bigdata.viewholder.RecommendExpertHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Function:农科专家详情
 * <p>
 */
public class AgriculturalExpertsDetailsActivity extends BaseActivity {


    SimpleDraweeView expertDetailsIvExpertAvatar;
    TextView expertDetailsTvExpertTitles;
    TextView expertDetailsTvExpertName;
    HtmlTextView expertDetailsTvResearchDirection;
    HtmlTextView expertDetailsTvResearchResult;
    EasyRecyclerView expertDetailsRecyclerView;
    RatingBar expertDetailsRatingbar;
    TextView ivConsultation;
    private OptionsPickerView pvOptions;
    /**
     * Replaced as a whole by each callBack; the grid shows its contents.
     */
    private List<ExpertNewVO> expertVOList = new ArrayList<ExpertNewVO>();
    private RecyclerArrayAdapter adapter;
    /**
     * The expert shown in the profile; consultation is blocked while it is null.
     */
    private ExpertNewVO expertVO;
    Map<String,Object> map = new HashMap<String,Object>();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_agricultural_experts_details);
        setTitle("专家详情");
    }

    @Override
    public void initMember() {
        // Every grid item uses RecommendExpertHolder, whatever the view type.
        adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecommendExpertHolder(parent);
            }
        };

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        expertDetailsRecyclerView.setLayoutManager(gridLayoutManager);
        // setAdapterWithProgress shows the list's progress view until the adapter receives data.
        expertDetailsRecyclerView.addItemDecoration(Utils.setSpaceDecoration(this, false, true, false));
        expertDetailsRecyclerView.setAdapterWithProgress(adapter);

        // The map extra decides the path. Without it, the id extra is requested directly and the
        // profile stays empty until the reply arrives. With it, the passed expert is drawn at once
        // and then refreshed from the reply.
        map = (Map<String,Object>)getIntent().getSerializableExtra("map");
        if (map==null){
            BusinessExpert.getExpertDetails(this,(String)getIntent().getSerializableExtra("id"),mHandler);
        }else {
            expertVO = (ExpertNewVO) map.get("ExpertVO");
            BusinessExpert.getExpertDetails(this,expertVO.getId(),mHandler);
            setView(expertVO);
        }
    }

    private void setView(ExpertNewVO record) {
        // A null record leaves every view as it was.
        if (record == null) {
            return;
        }
        String imgUrl = "";
        // A missing photo passes an empty URL to Fresco rather than null.
        if (record.getPhoto() != null) {
            imgUrl = record.getPhoto();
        }
        FrescoUtil.showImageSmall(imgUrl, expertDetailsIvExpertAvatar);
        if (record.getExpertTitle() != null) {
            expertDetailsTvExpertTitles.setText(record.getExpertTitle().getTitle());
        } else {
            // INVISIBLE keeps the title's space in the layout, so the neighbouring views do not
            // shift.
            expertDetailsTvExpertTitles.setVisibility(View.INVISIBLE);
        }
        expertDetailsTvExpertName.setText(record.getExpertName());
        if (record.getExpertAreas() != null) {
            String expertAreas = "";
            // Each area adds one "type-direction" line, so two areas give "A-a<br>B-b<br>".
            for (int i = 0; i < record.getExpertAreas().size(); i++) {
                expertAreas += record.getExpertAreas().get(i).getExpertAreaType().getName() + "-" + record.getExpertAreas().get(i).getExpertAreaDirection().getName() + "<br>";
            }
            // setHtml renders the <br> tags as line breaks; an empty area list gives an empty
            // text.
            expertDetailsTvResearchDirection.setHtml(expertAreas);
        }


        String content = "";
        if (record.getExpertIntroduce() != null) {
            content = record.getExpertIntroduce();
        }

        expertDetailsTvResearchResult.setHtml(content);
        // The expert's score is passed straight to the rating bar as its number of stars.
        expertDetailsRatingbar.setStar(record.getScore());
    }

    private String calculateAge(String birthday) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            Date birDate = sdf.parse(birthday);
            Date nowDate = new Date();
            int age = nowDate.getYear() - birDate.getYear();
            return String.valueOf(age) + "岁";
        } catch (ParseException e) {
            e.printStackTrace();
            return "保密";
        }
    }

    @Override
    public void addListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Map<String,Object> map = new HashMap<String,Object>();
                // The clicked item is wrapped under "ExpertVO", the key initMember reads, so the
                // new screen can show that expert at once.
                map.put("ExpertVO",adapter.getAllData().get(position));
                GotoUtil.gotoActivity(AgriculturalExpertsDetailsActivity.this,AgriculturalExpertsDetailsActivity.class,true,"map",map);
            }
        });
        ivConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isLogin(AgriculturalExpertsDetailsActivity.this)) {
                    // Request code 1 marks the return from the login screen.
                    startActivityForResult(new Intent(AgriculturalExpertsDetailsActivity.this, LoginActivity.class), 1);
                    return;
                }
                // Null until a passed-in expert or a parsed reply supplies one, or after a reply
                // whose expert part parsed as null.
                if (expertVO==null){
                    return;
                }
                GotoUtil.gotoActivity(AgriculturalExpertsDetailsActivity.this, ConsultIssueV2Activity.class,"single",expertVO);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Only the success message is handled; any other message is ignored and the screen
                // keeps what it already shows.
                if (msg.what == MSG.MSG_GET_EXPERT_DETAILS_SUCCESS){
                    callBack(msg.obj);
                }

            }
        };
    }

    private void initOptionPicker() {

    }


    @Override
    public void callBack(Object object) {
        //专家列表
        expertVOList =FastJsonUtil.getListBean(object.toString(),"body","expertList", ExpertNewVO.class);
        //专家详情
        expertVO = FastJsonUtil.getBean(object.toString(),"body","expert",ExpertNewVO.class);
        // Both parts come from the same reply. If the expert part parses as null, setView draws
        // nothing and consultation stays blocked.
        setView(expertVO);
        // Clearing first keeps a repeated reply from adding the same experts twice.
        adapter.clear();
        adapter.addAll(expertVOList);
    }

    @Override
    public void rightOnClick() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ViewBinder's bind, which fills the view fields from the content
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A showing picker takes the back key: it is dismissed and the event is consumed instead
        // of leaving the screen.
        if (pvOptions != null && pvOptions.isShowing()) {
            pvOptions.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
