package android.databinding;

/**
 * Every @BindingAdapter of this app is static, so the component has no members.
 */
public interface DataBindingComponent {
}
