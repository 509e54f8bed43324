// Stand-in for the unserved data binding runtime: only the members this app calls.
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes bindings through the app's mapper (class DataBinderMapperImpl in the app's package) and
 * the mappers it depends on.
 */
public class DataBindingUtil {
  private static List<DataBinderMapper> sMappers;

  public static DataBindingComponent getDefaultComponent() {
    return null;
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.findViewById(android.R.id.content);
    return bind(getDefaultComponent(), content.getChildAt(content.getChildCount() - 1), layoutId);
  }

  /** The binding of a layout root, found by the root's "layout/..." tag. */
  public static <T extends ViewDataBinding> T bind(View root) {
    @SuppressWarnings("unchecked")
    T bound = (T) ViewDataBinding.getBinding(root);
    if (bound != null) {
      return bound;
    }
    Object tag = root.getTag();
    if (!(tag instanceof String)) {
      throw new IllegalArgumentException("View is not a binding layout");
    }
    for (DataBinderMapper mapper : mappers(root.getContext())) {
      int layoutId = mapper.getLayoutId((String) tag);
      if (layoutId != 0) {
        return bind(getDefaultComponent(), root, layoutId);
      }
    }
    throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
  }

  static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent, DataBindingComponent component) {
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (attachToParent) {
      // When attaching, this stub binds only the parent's last child. The library counts the
      // children added and binds all of them when a merge layout adds several.
      view = parent.getChildAt(parent.getChildCount() - 1);
    }
    return bind(component, view, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
    for (DataBinderMapper mapper : mappers(root.getContext())) {
      ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
      if (binding != null) {
        return (T) binding;
      }
    }
    return null;
  }

  private static synchronized List<DataBinderMapper> mappers(Context context) {
    if (sMappers == null) {
      List<DataBinderMapper> mappers = new ArrayList<>();
      try {
        addMapper(mappers, (DataBinderMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl")
            .getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("No data binder mapper for " + context.getPackageName(), e);
      }
      sMappers = mappers;
    }
    return sMappers;
  }

  private static void addMapper(List<DataBinderMapper> mappers, DataBinderMapper mapper) {
    for (DataBinderMapper known : mappers) {
      if (known.getClass() == mapper.getClass()) {
        return;
      }
    }
    mappers.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      addMapper(mappers, dependency);
    }
  }
}
