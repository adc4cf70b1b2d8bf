/*
 * JUnit tests for a Snake game that read and set its public fields and call its methods directly.
 * Each test gets a fresh game, and its window is disposed afterward. Helpers can overwrite the
 * snake, direction and apple with a known layout, and read the head as the last vector element.
 * Another helper checks that the window's content pane holds one green 10-pixel box per snake
 * cell, in order, then a red apple box. Keys arrive as KEY_TYPED events sent to the window.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SnakeTest {

	private Snake game;

	@Before
	public void start(){
		game = new Snake();
	}

	@After
	public void close(){
		// Releases the window each new game opens, so windows do not pile up across tests.
		game.window.dispose();
	}

	//a snake along row 10 from x = from to x = from + 3, heading right, apple out of its way
	private void arrange(int from){
		game.snake = new Vector();
		for(int x = from; x < from + 4; x++){
			game.snake.add(new int[] {x, 10});
		}
		game.direction = 3;
		game.apple = new int[] {30, 30};
	}

	private int[] head(){
		return (int[])game.snake.lastElement();
	}

	private boolean onSnake(int[] cell){
		for(Object part : game.snake){
			if(((int[])part)[0] == cell[0] && ((int[])part)[1] == cell[1]){
				return true;
			}
		}
		return false;
	}

	private void assertBoxes(){
		Component[] boxes = game.window.getContentPane().getComponents();
		// One box per snake cell plus one for the apple, so a 4-cell snake gives 5 components.
		assertEquals(game.snake.size() + 1, boxes.length);
		for(int i = 0; i < game.snake.size(); i++){
			assertBox(boxes[i], (int[])game.snake.get(i), Color.green);
		}
		assertBox(boxes[boxes.length - 1], game.apple, Color.red);
	}

	private void assertBox(Component box, int[] cell, Color color){
		// Cells scale by 10 pixels: cell (11, 10) expects bounds x=110, y=100, 10 by 10.
		assertEquals(new Rectangle(cell[0] * 10, cell[1] * 10, 10, 10), box.getBounds());
		assertEquals(color, box.getBackground());
	}

	private void type(char key){
		game.window.dispatchEvent(new KeyEvent(game.window, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, key));
	}

	@Test
	public void newGameShowsHorizontalSnakeHeadingRightAndAppleOffIt(){
		assertEquals(4, game.snake.size());
		int[] tail = (int[])game.snake.firstElement();
		for(int i = 0; i < 4; i++){
			assertArrayEquals(new int[] {tail[0] + i, tail[1]}, (int[])game.snake.get(i));
		}
		assertEquals(3, game.direction);
		assertFalse(onSnake(game.apple));
		assertBoxes();
	}

	@Test
	public void moveStepsHeadRightDropsTailAndRedraws(){
		arrange(10);
		assertTrue(game.moveForward());
		// From cells 10..13, a step right adds 14 and drops 10.
		assertEquals("[11, 10]..[12, 10]..[13, 10]..[14, 10]..", game.printSnake());
		game.redraw();
		assertBoxes();
	}

	@Test
	public void typedKeyTurnsSnakeButReverseIsRefused(){
		arrange(10);
		// 'w' moves the head from (13, 10) up to (13, 9). The 's' that follows would reverse, so
		// the next step keeps going up.
		type('w');
		assertTrue(game.moveForward());
		assertArrayEquals(new int[] {13, 9}, head());
		type('s');
		assertTrue(game.moveForward());
		assertArrayEquals(new int[] {13, 8}, head());
	}

	@Test
	public void eatingAppleGrowsSnakeAndPlacesNewAppleOffIt(){
		arrange(10);
		// The apple sits just ahead of the head at (13, 10), so the step eats it and keeps the
		// tail: size goes from 4 to 5.
		game.apple = new int[] {14, 10};
		assertTrue(game.moveForward());
		assertEquals(5, game.snake.size());
		assertArrayEquals(new int[] {14, 10}, head());
		assertFalse(onSnake(game.apple));
	}

	@Test
	public void hittingWallOrOwnBodyLoses(){
		// Cells 47..50 put the head at x=50, and the next step right must be reported as a loss.
		arrange(47);
		assertFalse(game.moveForward());
		arrange(10);
		// These cells make (12, 11) the head, with (12, 10) and (13, 11) already body. The move in
		// direction 4 is expected to hit the body.
		game.snake.add(new int[] {13, 11});
		game.snake.add(new int[] {12, 11});
		game.direction = 4;
		assertFalse(game.moveForward());
	}
}
