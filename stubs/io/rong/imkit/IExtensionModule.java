// Stand-in for the RongCloud IM kit (io.rong, not served by any registry here): a module of the
// chat input bar, offering the plugin buttons (picture, location, an app's own ...) shown for a
// conversation type. Modules are kept by RongExtensionManager.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
