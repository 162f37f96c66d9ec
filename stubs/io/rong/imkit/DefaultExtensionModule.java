// Stand-in for the RongCloud IM kit (io.rong, not served by any registry here): the module the
// kit registers first. The stand-in kit has no built-in plugins (no camera, album or location
// picker), so it offers an empty, changeable list that an app's subclass can add its own
// plugins to.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule implements IExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return new ArrayList<>();
    }
}
