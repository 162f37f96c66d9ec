/*
 * Hosts the training home page, pushes the user's mobile number to it through "setTel", and turns
 * each bridge call into a jump to one screen: demand completion, a success case, the case list,
 * agency info editing, the agency list or the demand list. None of the handlers uses its argument.
 */
package com.zalneno.bigdata.activity.farmTrain;

import android.webkit.JavascriptInterface;

import com.zalneno.bigdata.base.BaseHtmlActivity;
import com.zalneno.bigdata.xml.UserXML;

public class TrainIndexActivity extends BaseHtmlActivity {


	@Override
	protected void loadHtml() {
		dwebView.addJavascriptObject(new JsApi(), null);
		loadUrl("train-index");
		setTitle("培训需求");
        callJsMethod("setTel", new String[]{UserXML.getMobilePhone(activity)});
	}

	public class JsApi {
		@JavascriptInterface
		public void goImproveDemand(Object obj) {
			//去申请
			go(ImproveDemandActivity.class);
		}

		@JavascriptInterface
		public void goTrainSuccessCaseDetail(Object obj) {
			go(SuccessCaseDetailActivity.class);
		}

		@JavascriptInterface
		public void goSuccessCaseList(Object obj) {
			go(SuccessCaseListActivity.class);
		}
		@JavascriptInterface
		public void goOrgUpdate(Object obj) {
			go(TrainOrgUpdateActivity.class);
		}

		@JavascriptInterface
		public void goOrgList(Object obj) {
			go(TrainAgencyListActivity.class);
		}
		@JavascriptInterface
		public void goDemandList(Object obj) {
			go(DemandListActivity.class);
		}
	}

	@Override
	public void rightOnClick() {

	}

}
