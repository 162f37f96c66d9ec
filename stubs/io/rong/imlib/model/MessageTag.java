// Stand-in for the RongCloud IM library (io.rong, not served by any registry here): the
// annotation that names a message type ("RC:TxtMsg", or an app's own type) and its storage flags.
// RongIM.registerMessageType reads it.
package io.rong.imlib.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface MessageTag {

    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 3;
    int STATUS = 16;

    String value();

    int flag() default NONE;
}
