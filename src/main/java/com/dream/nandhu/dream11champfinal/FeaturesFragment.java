/*
 * Lists the children of one database node and rebuilds the whole list on every snapshot.
 * onCreateView opens a reference at node and registers a listener whose snapshots become
 * MatchParams rows of a two-line list. onDestroyView removes that listener. Both are kept in
 * fields because onDestroyView needs the exact pair that onCreateView created, so the two must run
 * in that order.
 */
package com.dream.nandhu.dream11champfinal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * FIXTURES tab of the Home pager: one row a child of the "Matches" node, showing its Match,
 * MatchLeague and DateAndTime. CompletedFragment lists another node the same way.
 */
public class FeaturesFragment extends Fragment {

    /**
     * Read once in each onCreateView, so a subclass must set it in its constructor, as
     * CompletedFragment does.
     */
    String node = "Matches";
    DatabaseReference reference;
    ValueEventListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ListView listView = (ListView) inflater.inflate(R.layout.fragment_matches, container, false);
        reference = FirebaseDatabase.getInstance().getReference(node);
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A fresh list for each snapshot: the adapter is replaced, not appended to, so
                // children that were removed vanish from the list.
                List<MatchParams> matches = new ArrayList<>();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    MatchParams matchParams = new MatchParams();
                    // A missing child gives null, which the second row line prints as "null".
                    matchParams.setMatch((String) postSnapshot.child("Match").getValue());
                    matchParams.setMatchleague((String) postSnapshot.child("MatchLeague").getValue());
                    matchParams.setDateandtime((String) postSnapshot.child("DateAndTime").getValue());
                    matches.add(matchParams);
                }
                listView.setAdapter(new ArrayAdapter<MatchParams>(getActivity(),
                        android.R.layout.simple_list_item_2, android.R.id.text1, matches) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // The superclass fills text1 with toString(), and both lines are then
                        // overwritten. For example, league ODI Series with date 23 Dec 2026, 09:00
                        // gives "ODI Series, 23 Dec 2026, 09:00".
                        View row = super.getView(position, convertView, parent);
                        MatchParams match = getItem(position);
                        ((TextView) row.findViewById(android.R.id.text1)).setText(match.getMatch());
                        ((TextView) row.findViewById(android.R.id.text2))
                                .setText(match.getMatchleague() + ", " + match.getDateandtime());
                        return row;
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops snapshots from reaching a list whose view is gone; a recreated view registers a
        // new listener.
        reference.removeEventListener(listener);
    }
}
