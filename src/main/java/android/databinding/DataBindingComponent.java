package android.databinding;

/**
 * The component that data binding hands to every binding; the data-binding compiler generates it
 * for each app, with a getter for each binding adapter. This app's layouts use none.
 */
public interface DataBindingComponent {
}
