// Stand-in for the update library org.lzh.framework.updatepluginlib (not served by any registry here): the method
// of the check request.
package org.lzh.framework.updatepluginlib.model;

public enum HttpMethod {
    GET, POST
}
