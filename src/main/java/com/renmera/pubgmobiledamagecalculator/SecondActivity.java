/*
 * Shows a scrolling list of cards for one equipment category and hands the tapped item back to the
 * activity that launched this one. The caller passes an "id" extra that picks the category (1 or 4
 * weapons, 2 or 5 helmets, 3 or 6 vests) and a "max" extra that caps the card image height.
 * onCreate builds a local adapter and ViewHolder over the shared MyList field, attaches them to
 * the RecyclerView, then fills MyList with the fixed entries for that category. A tap copies the
 * item's values into the launching Intent, sets the result code and finishes.
 */
package com.renmera.pubgmobiledamagecalculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import models.RecyclerView_model;

public class SecondActivity extends AppCompatActivity {

    /**
     * Backing list for the adapter below. It is filled once at the end of onCreate and read by
     * position in onBindViewHolder and by size in getItemCount, so its insertion order is the
     * on-screen order.
     */
    List<RecyclerView_model> MyList; //Create a list to use in CardView

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        //get bundled items
        Bundle Mybundle;
        // Expects the launching Intent to carry extras. getInt returns 0 for a missing key, so an
        // absent "max" means no height cap, and an absent "id" matches no category and leaves the
        // list empty.
        Mybundle = getIntent().getExtras();
        int id = Mybundle.getInt("id");
        int max = Mybundle.getInt("max");

        MyList = new ArrayList<>(); //Create an arrayList to use in CardView
        RecyclerView MyView = findViewById(R.id.RecyclerView); //Create our RecycleView using id from XML file

        // Declared locally so it can read the id and max locals directly; both are assigned only
        // once, which keeps them effectively final as Java requires for capture.
        class RecyclerView_controler extends RecyclerView.Adapter<RecyclerView_controler.MyViewHolder> {

            @Override //onCreateViewHolder
            public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflates one card per holder. Passing parent with attachToRoot false gives the
                // card the RecyclerView's layout params while leaving the actual attaching to the
                // RecyclerView.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_builder, parent, false);
                return new MyViewHolder(v);
            }

            @Override //onBindViewHolder
            public void onBindViewHolder(MyViewHolder holder, int position) {
                // Runs for each position scrolled into view, possibly on a recycled holder, so
                // every view's content is set here rather than relying on what a previous bind
                // left behind.
                RecyclerView_model model = MyList.get(position);
                holder.title.setText(model.getTitle());
                // Weapons show base as whole-number damage, so AKM with base 47 gives "Damage:
                // 47". Armor bases are fractions, so 0.55 times 100 is cast to int and shows
                // "Damage Reduction: 55%". The cast truncates rather than rounds.
                if (id == 1 || id == 4) { //For weapons we show damage, otherwise damage reduction
                    holder.base.setText("Damage: " + ((int) model.getBase()));
                } else {
                    holder.base.setText("Damage Reduction: " + ((int) (model.getBase() * 100)) + "%");
                }
                holder.image.setImageResource(model.getImage());
                // Applied only when the caller sent a nonzero max; otherwise the height from the
                // card layout stands.
                if (max != 0) {
                    holder.image.setMaxHeight(max);
                }
                // A new listener is set on each bind, replacing the old one, so a recycled card
                // always reports the model now at its position.
                holder.mybutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Because the same Intent object is returned, the caller gets back its
                        // original extras, such as id and max, alongside the values added below.
                        Intent myIntent = getIntent(); //Reuses the Intent that started this activity
                        myIntent.putExtra("image", model.getImage()); //Adds image id
                        myIntent.putExtra("base", model.getBase()); //Adds base value of weapon/helmet/armor to be calculated
                        myIntent.putExtra("AB", model.getAB()); //Adds auxiliary values
                        myIntent.putExtra("CDE", model.getCDE()); //Adds auxiliary values
                        myIntent.putExtra("FGH", model.getFGH()); //Adds auxiliary values
                        // The result code equals the id for 1 to 5, which lets the caller tell
                        // which slot was picked. Any other id falls through to the last branch and
                        // returns 6.
                        if (id == 1){ //id 1 = weapon list
                            setResult(1, myIntent);
                        }
                        else if (id == 2){ //id 2 = helmet list
                            setResult(2, myIntent);
                        }
                        else if (id == 3){ //id 3 = vest list
                            setResult(3, myIntent);
                        }
                        else if (id == 4){ //id 4 = weapon list
                            setResult(4, myIntent);
                        }
                        else if(id == 5){ //id 5 = helmet list
                            setResult(5, myIntent);
                        }
                        else{ //else id 6 = vest list
                            setResult(6, myIntent);
                        }
                        // Closing the activity delivers the result code and Intent set above to
                        // the launching activity.
                        finish();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return MyList.size();
            }

            /**
             * Looks up the card's child views once, when the holder is created, so each later bind
             * only sets their contents.
             */
            class MyViewHolder extends RecyclerView.ViewHolder {

                private ImageView image;//create image
                private TextView title;//create title
                private TextView base;//create base
                private LinearLayout mybutton; //Full Card view to respond as a button

                public MyViewHolder(View itemView) {
                    super(itemView);
                    image = itemView.findViewById(R.id.imageView);
                    title = itemView.findViewById(R.id.title);
                    base = itemView.findViewById(R.id.base);
                    mybutton = itemView.findViewById(R.id.MyButton);
                }

            }
        }

        RecyclerView_controler recycler_view_controler = new RecyclerView_controler();

        // The adapter is attached before MyList is filled. Since it reads the list only when
        // binding, entries added later in this same onCreate still appear on the first layout
        // pass.
        MyView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));//Defines how RecyclerView should behave
        MyView.setAdapter(recycler_view_controler);//Add the adapter

        if (id == 1 || id == 4) { //If id is 1 or 4 it means that we are going to show guns
            // Weapon entries take an image resource, the base damage, the title and three further
            // numbers. The card shows only the image, title and base; the rest stays in the model
            // until a tap sends the auxiliary values back.
            RecyclerView_model modelList = new RecyclerView_model(R.drawable.akm_49, 47, "AKM", 2.35, 1, 0.9);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.m16a4_43, 43, "M16A4", 2.35, 1, 0.9);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.scar_l_43, 41, "SCAR-L", 2.35, 1, 0.9);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.m416_43, 41, "M416", 2.35, 1, 0.9);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.groza_49, 47, "Groza", 2.35, 1, 0.9);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.aug_a3_43, 41, "AUG A3", 2.35, 1, 0.9);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.qbz95_43, 41, "QBZ", 2.35, 1, 0.9);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.beryl_m762_47, 46, "M762", 2.35, 1, 0.9);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.mk47_mutant_49, 49, "Mk47 Mutant", 2.35, 1, 0.9);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.g36c_43, 41, "G36C", 2.35, 1, 0.9);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.kar98k_75, 79, "Kar98K", 2.5, 1, 0.95);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.m24_79, 79, "M24", 2.5, 1.3, 0.95);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.awm_105, 105, "AWM", 2.5, 1.3, 0.95);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.win94_66, 66, "Win94", 2.5, 1.3, 0.95);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.sks_53, 53, "SKS", 2.35, 1.05, 0.95);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.vss_41, 41, "VSS", 2.35, 1.05, 0.95);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.mini14_46, 46, "Mini14", 2.35, 1.05, 0.95);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.mk14_61, 61, "MK14", 2.35, 1.05, 0.95);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.slr_58, 58, "SLR", 2.35, 1.05, 0.95);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.qbu_48, 48, "QBU", 2.35, 1.05, 0.95);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.micro_uzi_26, 26, "UZI", 1.8, 1.05, 1.3);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.ump45_39, 41, "UMP45", 1.8, 1.05, 1.3);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.vector_31, 31, "Vector", 1.8, 1.05, 1.3);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.tommy_gun_40, 40, "Tommy Gun", 1.8, 1.05, 1.3);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.pp_19_bizon_35, 35, "PP-19 Bizon", 1.8, 1.05, 1.3);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.mp5k_33, 33, "MP5K", 1.8, 1.05, 1.3);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.s686_216, 234, "S686", 1.5, 0.9, 1.05);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.s1897_216, 234, "S1897", 1.5, 0.9, 1.05);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.s12k_198, 216, "S12K", 1.5, 0.9, 1.05);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.dbs_234, 234, "DBS", 1.5, 0.9, 1.05);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.m249_45, 45, "M249", 2.3, 1, 0.9);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.dp_28_51, 51, "DP-28", 2.3, 1, 0.9);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.p92_35, 35, "P92", 2, 1, 1);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.p1911_41, 41, "P1911", 2, 1, 1);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.r1895_55, 55, "R1895", 2, 1, 1);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.p18c_23, 23, "P18C", 2, 1, 1);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.r45_55, 55, "R45", 2, 1, 1);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.sawed_off_160, 176, "Sawed-off", 1.5, 0.9, 1.05);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.skorpion_22, 22, "Škorpion", 2, 1, 1);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.deagle_62, 62, "Desert Eagle", 2, 1, 1);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.machete_60, 60, "Machete", 1.5, 1, 1.2);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.crowbar_60, 60, "Crowbar", 1.5, 1, 1.2);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.sickle_60, 60, "Sickle", 1.5, 1, 1.2);
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.pan_80, 80, "Pan", 1.5, 1, 1.2);
            MyList.add(modelList);
            
            // Last weapon entry. Rows appear in exactly the order they are added, so an entry
            // appended here shows at the bottom of the weapon list.
            modelList = new RecyclerView_model(R.drawable.crossbow_105, 105, "Crossbow", 2.3, 1.4, 1.2);
            MyList.add(modelList);
        } else if (id == 3 || id == 6) { //Show armor
            RecyclerView_model modelList = new RecyclerView_model(R.drawable.vest_30, 0.3, "Vest Level 1");
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.vest_40, 0.4, "Vest Level 2");
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.vest_55, 0.55, "Vest Level 3");
            MyList.add(modelList);
        } else if (id == 2 || id == 5) { //Show helmets
            RecyclerView_model modelList = new RecyclerView_model(R.drawable.helmet_30, 0.3, "Helmet Level 1");
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.helmet_40, 0.4, "Helmet Level 2");
            MyList.add(modelList);

            modelList = new RecyclerView_model(R.drawable.helmet_55, 0.55, "Helmet Level 3");
            MyList.add(modelList);
        }
    }
}
