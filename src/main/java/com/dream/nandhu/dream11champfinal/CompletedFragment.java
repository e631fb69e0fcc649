/*
 * The constructor overrides node's initial value before onCreateView reads it, so only the node
 * queried differs.
 */
package com.dream.nandhu.dream11champfinal;

/**
 * COMPLETED tab of the Home pager: the list of FeaturesFragment over the "Completed" node.
 */
public class CompletedFragment extends FeaturesFragment {

    public CompletedFragment() {
        node = "Completed";
    }
}
