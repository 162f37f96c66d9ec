/*
 * Shows one production plan as a horizontal row of phases and, below it, the farm operations of
 * the selected phase. productionShow is requested with mHandler, and a success message reaches
 * callBack, which selects the plan's current phase and fills both lists. Clicking a phase repeats
 * the same marking for that phase, using curPhaseMsgInfoIndex and planProductVO kept from
 * callBack. Clicking an operation opens its detail screen for a result, and an OK result requests
 * the plan again so both lists are rebuilt.
 */
package com.zalneno.bigdata.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.PlantProductionDetailActivity;
import com.zalneno.bigdata.api.BusinessPlan;
import com.zalneno.bigdata.base.BaseV4Fragment;
import com.zalneno.bigdata.constant.MSG;
import com.zalneno.bigdata.entity.PlanProductVO;
import com.zalneno.bigdata.interfaces.IRecyclerType;
import com.zalneno.bigdata.toolkit.FastJsonUtil;
import com.zalneno.bigdata.viewholder.PhenologicalHolder;
import com.zalneno.bigdata.viewholder.PlantChildHolder;
import com.zalneno.bigdata.viewholder.PlantChildHolderV2;
import com.zalneno.bigdata.viewholder.PlantFatherHolder;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlantProductionFragment extends BaseV4Fragment {
    EasyRecyclerView recyclerView1;
    EasyRecyclerView recyclerView2;
    TextView tvName;
    TextView tvTime;

    private String planId = "";
    /**
     * Last parsed plan; its current phase and current farm operation decide which items are marked
     * current and which are marked handled.
     */
    private PlanProductVO planProductVO;
    private RecyclerArrayAdapter adapter;
    private RecyclerArrayAdapter adapter2;
    private List<PlanProductVO.FarmOperationBean> farmList = new ArrayList<>();
    /**
     * Position of the plan's current phase in whList; in any phase clicked after it, all
     * operations show as unhandled.
     */
    private int curPhaseMsgInfoIndex = 0;
    /**
     * Phases shown in recyclerView1, replaced by each callBack and read by the phase click
     * handler.
     */
    private List<PlanProductVO.ProductStandardBean.PhaseMsgInfosBean> whList = new ArrayList<>();
    private List<Integer> index = new ArrayList<>();
    /**
     * Name of the phase now selected, passed along with a clicked operation.
     */
    private String phaseName = "";

    @Override
    public View setRootView() {
        return inflate(R.layout.fragment_product_plan);
    }

    @Override
    public void initMember() {
        planId = getArguments().getString("planId");
        // Requests the plan right away; the reply reaches callBack once the handler receives the
        // success message.
        BusinessPlan.productionShow(getActivity(), planId, mHandler);

        // Phases scroll horizontally; callBack scrolls to the current one.
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView1.setAdapter(adapter = new RecyclerArrayAdapter<PlanProductVO.ProductStandardBean.PhaseMsgInfosBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PhenologicalHolder(parent);
            }
        });

        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView2.setAdapter(adapter2 = new RecyclerArrayAdapter<PlanProductVO.FarmOperationBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PlantChildHolderV2(parent);
            }
        });
    }

    /**
     * Switches to another plan and requests it, so callBack rebuilds both lists.
     */
    public void updatePlanId(String planId) {
        this.planId = planId;
        BusinessPlan.productionShow(getActivity(), planId, mHandler);
    }

    @Override
    public void addListener() {

        // Selecting a phase checks only that item, shows its name and start time, and rebuilds the
        // operation list from that phase's operations.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                phaseName = whList.get(position).getPhaseName();
                tvName.setText(phaseName);
                tvTime.setText(whList.get(position).getStartTime());
                for (int i = 0; i < whList.size(); i++) {
                    whList.get(i).setChecked(i == position);
                }
                adapter.notifyDataSetChanged();

                farmList.clear();
                adapter2.clear();
                // 当前农事之前的农事标记为已处理，之后阶段的全部为未处理
                boolean isHandled = true;
                if (whList.get(position).getFarmOperation() != null) {
                    int size = whList.get(position).getFarmOperation().size();
                    // Phases after the plan's current phase start unhandled; the current phase and
                    // earlier ones start handled until the current operation is met.
                    if (position > curPhaseMsgInfoIndex) {
                        isHandled = false;
                    }

                    for (int i = 0; i < size; i++) {
                        PlanProductVO.FarmOperationBean vo = whList.get(position).getFarmOperation().get(i);
                        // From the current operation onward isHandled stays false; with operations
                        // A, B and C where B is current, A gets dot color true, and B and C get
                        // false.
                        if (vo.getId().equals(planProductVO.getFarmOperation().getId())) {
                            isHandled = false;
                            vo.setCurOper(true);
                        } else {
                            vo.setCurOper(false);
                        }
                        vo.setDotColor(isHandled);

                        // Line kind by position: a single operation gets 3; otherwise the first
                        // gets 0, the last 1 and the middle ones 2, so three operations get 0, 2
                        // and 1.
                        if (size == 1) {
                            vo.setLine(3);
                        } else if (i == 0) {
                            vo.setLine(0);
                        } else if (i == size - 1) {
                            vo.setLine(1);
                        } else {
                            vo.setLine(2);
                        }
                        farmList.add(vo);
                    }
                }
                // If the phase has no operation list, the lower list is left empty.
                adapter2.addAll(farmList);
            }
        });

        adapter2.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Fills the operation with the plan id, the selected phase name and the product
                // standard id, and flags whether it is the plan's current operation, before
                // passing it to the detail screen with request code 97.
                PlanProductVO.FarmOperationBean vo = (PlanProductVO.FarmOperationBean) adapter2.getItem(position);
                vo.setPlanId(planId);
                vo.setPhaseName(phaseName);
                vo.setProductStandardId(planProductVO.getProductStandard().getId());
                vo.setOperation(vo.getId().equals(planProductVO.getFarmOperation().getId()));
                Intent intent = new Intent(getActivity(), PlantProductionDetailActivity.class);
                intent.putExtra("vo", vo);
                startActivityForResult(intent, 97);
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Replies that arrive after the activity is gone or while it is finishing are
                // ignored.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                switch (msg.what) {
                    case MSG.MSG_PRODUCTION_SHOW_SUCCESS:// 获取生产规划
                        callBack(msg.obj);
                        break;
                    case MSG.MSG_PRODUCTION_SHOW_FIELD:
                        // The failure message carries its text in obj.
                        showToast(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, reloads the plan.
        if (resultCode == Activity.RESULT_OK) {
            BusinessPlan.productionShow(getActivity(), planId, mHandler);
        }
    }

    @Override
    public void callBack(Object object) {
        // Clears both lists first so a reload replaces the old items, and leaves them empty when
        // the reply has no plan or no product standard.
        adapter.clear();
        adapter2.clear();
        farmList.clear();

        planProductVO = FastJsonUtil.getBean(object.toString(), "productPlan", PlanProductVO.class);
        if (planProductVO == null || planProductVO.getProductStandard() == null) {
            return;
        }

        whList = planProductVO.getProductStandard().getPhaseMsgInfos();

        // Index to scroll to; it stays 0 when no phase matches the plan's current phase.
        int cur = 0;
        for (int i = 0; i < whList.size(); i++) {
            // Only the phase matching the plan's current phase is checked and has its operations
            // listed; all others are unchecked.
            if (planProductVO.getPhaseMsgInfo().getId().equals(whList.get(i).getId())) {
                curPhaseMsgInfoIndex = i;
                whList.get(i).setChecked(true);
                cur = i;
                phaseName = whList.get(i).getPhaseName();
                tvName.setText(phaseName);
                tvTime.setText(whList.get(i).getStartTime());

                // Here isHandled starts true, so operations before the current one are marked
                // handled, as in the phase click handler.
                boolean isHandled = true;
                if (whList.get(i).getFarmOperation() != null) {
                    int size = whList.get(i).getFarmOperation().size();
                    for (int j = 0; j < size; j++) {
                        PlanProductVO.FarmOperationBean vo = whList.get(i).getFarmOperation().get(j);
                        if (vo.getId().equals(planProductVO.getFarmOperation().getId())) {
                            isHandled = false;
                            vo.setCurOper(true);
                        } else {
                            vo.setCurOper(false);
                        }
                        vo.setDotColor(isHandled);

                        if (size == 1) {
                            vo.setLine(3);
                        } else if (j == 0) {
                            vo.setLine(0);
                        } else if (j == size - 1) {
                            vo.setLine(1);
                        } else {
                            vo.setLine(2);
                        }
                        farmList.add(vo);
                    }
                }
            } else {
                whList.get(i).setChecked(false);
            }
        }
        adapter.addAll(whList);
        // Brings the current phase into view in the horizontal list.
        recyclerView1.scrollToPosition(cur);

        adapter2.addAll(farmList);
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super.onCreateView so the fields are looked up in the returned root
        // view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound views.
        ButterKnife.unbind(this);
    }

    /**
     * Chooses holders by view type: position 0 is always type 0 and gets PlantFatherHolder, while
     * other positions take the item's own type(), where 0 gives PlantFatherHolder and any other
     * value gives PlantChildHolder.
     */
    public class MyAdapter extends RecyclerArrayAdapter<IRecyclerType> {
        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder baseViewHolder;
            if (viewType == 0) {
                baseViewHolder = new PlantFatherHolder(parent);
            } else {
                baseViewHolder = new PlantChildHolder(parent);
            }
            return baseViewHolder;
        }

        @Override
        public int getViewType(int position) {
            if (position == 0) {
                return 0;
            } else {
                return getItem(position).type();
            }
        }
    }
}
