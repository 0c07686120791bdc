// Stand-in for ButterKnife 8's @BindView, which butterknife 7.0.1 lacks: a replacement written from this app's callers, not the library's code.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记视图字段的 id；实际绑定由检入的 $$ViewBinder 完成
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    int value();
}
