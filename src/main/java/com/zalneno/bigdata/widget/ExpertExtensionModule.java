package com.zalneno.bigdata.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalneno.bigdata.R;
import com.zalneno.bigdata.activity.old.ExpertConsultationActivity;
import com.zalneno.bigdata.toolkit.GotoUtil;

import java.util.List;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * 专家的聊天扩展模块: the kit's plugins plus 咨商, which opens the expert list (专家咨询) so the
 * expert can consult other experts.
 */
public class ExpertExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = super.getPluginModules(conversationType);
        plugins.add(new ConsultExpertPlugin());
        return plugins;
    }

    private static class ConsultExpertPlugin implements IPluginModule {

        @Override
        public Drawable obtainDrawable(Context context) {
            return ContextCompat.getDrawable(context, R.drawable.rc_plugin_consult);
        }

        @Override
        public String obtainTitle(Context context) {
            return "咨商";
        }

        @Override
        public void onClick(Fragment currentFragment, RongExtension extension) {
            if (currentFragment == null || currentFragment.getActivity() == null) {
                return;
            }
            GotoUtil.gotoActivity(currentFragment.getActivity(), ExpertConsultationActivity.class);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }
    }
}
