package androidx.databinding;

/** What the data binding processor writes: the app declares no instance binding adapters, so it has no getters. */
public interface DataBindingComponent {
}
