/*
 * Loads each QuestionSet class with the same selection and checks that the chosen positions decide
 * what is asked. start stores numeroPreguntas as todas, respuestas as 2 and the selection, then
 * builds a TestUI for the given quiz; asked loads the set and gathers the prompt texts. The
 * selection "2,60,0" holds position 60, which none of these lists reaches, so it is skipped and
 * the other two positions remain, compared without regard to order.
 */
package com.minetro.usa.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.minetro.usa.R;
import com.minetro.usa.TestUI;
import com.minetro.usa.b.AnswerItem;
import com.minetro.usa.b.Question;
import com.minetro.usa.b.TextItem;
import com.minetro.usa.fabrica.FabricaPreguntaImagenRespuestaBotones;
import com.minetro.usa.fabrica.QuestionFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** Each question set asks the questions chosen in "preguntas": "-1" all, else the positions. */
@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    private static TestUI start(String quiz, String chosen) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("numeroPreguntas", "todas").putString("respuestas", "2")
                .putString("preguntas", chosen).commit();
        return Robolectric.buildActivity(TestUI.class, new Intent().putExtra(TestUI.QUIZ, quiz)).setup().get();
    }

    private static Set<String> asked(QuestionSet set) {
        set.load();
        Set<String> asked = new HashSet<>();
        for (Object question : set.getQuestionList()) asked.add(((Question) question).getPrompt().getText());
        return asked;
    }

    @Test
    public void chosenPositionsPastTheEndAreSkipped() {
        Set<String> two = Set.of("Alabama", "Arizona");
        // Positions count from 0 and their order doesn't matter: 0 and 2 pick Alabama and Arizona
        // out of three, and the TypoQuestionSet yields AL and AZ as prompts.
        TestUI ui = start(TestUI.QUIZ_CAPITALS, "2,60,0");
        String[] states = {"Alabama", "Alaska", "Arizona"};
        assertEquals(two, asked(new StringQuestionSet(states, states, ui)));
        assertEquals(Set.of("AL", "AZ"), asked(new TypoQuestionSet(R.array.escribirEstadosUSA, ui, false)));

        ui = start(TestUI.QUIZ_STATES, "2,60,0");
        assertEquals(two, asked(new ObjectQuestionSet(ui, R.array.usa_politico)));

        FabricaPreguntaImagenRespuestaBotones images = new FabricaPreguntaImagenRespuestaBotones();
        images.setUi(ui);
        // The factory is installed, with its UI set, before the ResourceQuestionSet is built and
        // loaded.
        QuestionFactory.setInstance(images);
        assertEquals(two, asked(new ResourceQuestionSet(ui, R.array.usa_politico)));
        // TestLoader swaps them: a text asks, an image answers.
        QuestionSet loader = new TestLoader(ui, R.array.usa_politico);
        assertEquals(two, asked(loader));
        Question question = (Question) loader.getQuestionList().get(0);
        assertSame(TextItem.class, question.getPrompt().getClass());
        assertSame(AnswerItem.class, question.getAnswer().getItem().getClass());

        // "-1" asks all 50 entries of usa_politico.
        ui = start(TestUI.QUIZ_STATES, "-1");
        assertEquals(50, asked(new ObjectQuestionSet(ui, R.array.usa_politico)).size());
    }
}
