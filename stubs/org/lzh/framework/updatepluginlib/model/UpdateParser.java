// Stand-in for the update library org.lzh.framework.updatepluginlib (not served by any registry here): turns the
// reply of the check request into an Update (the app supplies it).
package org.lzh.framework.updatepluginlib.model;

public interface UpdateParser {

    Update parse(String response) throws Exception;
}
