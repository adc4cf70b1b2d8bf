/*
 * Runs a Snake game in a Swing window. The body is a list of grid cells, the apple is one cell,
 * and both are drawn as 10-pixel panels. The loop in main calls moveForward and then redraw every
 * 100 ms until a move fails, then shows a losing message and exits. Keys reach setDirection
 * through a dispatcher registered in the constructor, so direction is written on the event thread
 * and read by moveForward on the main thread. The body needs at least two cells, since the heading
 * comes from the last two.
 */
import java.awt.Color;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Snake {
	
	public JFrame window = new JFrame();
	public int[][] board = new int[50][50];
	/**
	 * Each element is an int[2] of {x, y}; index 0 is the tail and the last element is the head.
	 */
	public Vector snake = new Vector();
	public int[] apple;
	public int direction;
	
	public Snake(){
		// Start values fall in 5..44, so the four cells laid out rightward stay within 5..47.
		int x = (int)(Math.random() * 40) + 5;
		int y = (int)(Math.random() * 40) + 5;
		// Starting at 3 (right) makes the first move continue the line built below.
		direction = 3;
		for(int i = 0; i < 4; i++){	//initialize the default snake and apple
			snake.add(new int[] {x,y});
			x++;
		}
		boolean taken = true;
		// Apple coordinates fall in 2..46, and this first draw is always replaced by the loop
		// below.
		x = (int)(Math.random() * 45 + 2);
		y = (int)(Math.random() * 45 + 2);
		int[] tempCor = {x, y};
		apple = tempCor;	//make sure inital apple location is not the same as snake
		while(taken){
			x = (int)(Math.random() * 45 + 2);
			y = (int)(Math.random() * 45 + 2);
			boolean inVector = false;
			Enumeration e = snake.elements();
			while(e.hasMoreElements()){
				tempCor = (int[])e.nextElement();
				if(tempCor[0] == x && tempCor[1] ==y){
					inVector = true;
				}
			}
			if(inVector){
				taken = true;
			}
			else{
				taken = false;
			}
		}
		apple = new int[] {x,y};	//create the display of the snake
		JPanel base = new JPanel();
		base.setLayout(null);
		Enumeration en = snake.elements();
		while(en.hasMoreElements()){
			JPanel box = new JPanel();
			int[] temp = (int[])en.nextElement();
			x = temp[0];
			y = temp[1];
			// Grid cell (x, y) becomes pixel (10x, 10y), which the null layout keeps as an
			// absolute position.
			box.setLocation(x*10,y*10);
			box.setSize(10,10);
			box.setBackground(Color.green);
			base.add(box);
		}
		JPanel box = new JPanel();	//create the display of the apple
		x = apple[0];
		y = apple[1];
		box.setLocation(x*10,y*10);
		box.setSize(10,10);
		box.setBackground(Color.red);
		base.add(box);
		window.setSize(527, 538);	//create the window
		window.setContentPane(base);
		window.setVisible(true);
		KeyboardFocusManager manager =
			        KeyboardFocusManager.getCurrentKeyboardFocusManager();
		MyDispatcher md = new MyDispatcher();
		md.snake = this;
		manager.addKeyEventDispatcher(md);
		
	}
	//move the snake forward by one square in the current direction

	public boolean moveForward(){	//returns whether or not the move was valid


		// The heading is the step from neck to head; for example, head (10,5) and neck (9,5) give
		// (1,0).
		int[] last = (int[])snake.elementAt(snake.size()-1);
		int[] sLast = (int[])snake.elementAt(snake.size()-2);
		int[] diff = new int[2];
		int[] diff2 = new int[2];
		diff[0] = last[0] - sLast[0];
		diff[1] = last[1] - sLast[1];
		// A requested step that exactly reverses the heading becomes (0,0), so the new point
		// equals the head and the collision check ends the game.
		if(direction == 1){
			diff2[0] = diff2[0] - 1;
			if(diff2[0] == -1*diff[0] && diff2[1] == -1*diff[1]){
				diff = new int[] {0,0};

			}
			else{
				diff = diff2;
			}
		}
		else if(direction == 2){
			diff2[1] = diff2[1] + 1;
			if(diff2[0] == -1*diff[0] && diff2[1] == -1*diff[1]){
				diff = new int[] {0,0};

			}
			else{
				diff = diff2;
			}
		}
		else if(direction == 3){
			diff2[0] = diff2[0] + 1;
			if(diff2[0] == -1*diff[0] && diff2[1] == -1*diff[1]){
				diff = new int[] {0,0};

			}
			else{
				diff = diff2;
			}
		}
		else if(direction == 4){
			diff2[1] = diff2[1] - 1;
			if(diff2[0] == -1*diff[0] && diff2[1] == -1*diff[1]){
				diff = new int[] {0,0};

			}
			else{
				diff = diff2;
			}
		}
		else{
			// A direction outside 1..4 keeps the current heading.
			diff[0] = last[0] - sLast[0];
			diff[1] = last[1] - sLast[1];
		}
		// With heading (1,0) and direction 4, diff2 is (0,-1), so the new head is (10,4).
		int[] newPoint = new int[2];
		newPoint[0] = last[0] + diff[0];
		newPoint[1] = last[1] + diff[1];
		boolean hits = false;
		Enumeration enu = snake.elements();
		// Every segment is checked, including the tail that would move away this tick.
		while(enu.hasMoreElements()){
			int[] temp = (int[])enu.nextElement();
			if(temp[0] == newPoint[0] && temp[1] == newPoint[1]){
				hits = true;
			}
		}
		if(hits){
			return false;
		}
		// Coordinates from 0 to 50 inclusive count as inside.
		if(newPoint[0] > 50 || newPoint[0]< 0 || newPoint[1] > 50 || newPoint[1] < 0){
			return false;
		}
		else if(newPoint[0]==apple[0] && newPoint[1] == apple[1]){
			// Keeping the tail grows the snake by one, and ateApple already sees the new head when
			// it places the apple.
			snake.add(newPoint);
			ateApple();
		}
		else {
			snake.add(newPoint);
			// Dropping index 0 removes the tail, so the length stays the same.
			snake.remove(0);
		}
		return true;
	}
	
	public void ateApple(){
		boolean taken = true;	//add a new apple to the board
		int x = (int)(Math.random() * 45 + 2);
		int y = (int)(Math.random() * 45 + 2);
		int[] tempCor = {x, y};
		apple = tempCor;
		// Random cells are drawn until one misses every segment.
		while(taken){
			x = (int)(Math.random() * 45 + 2);
			y = (int)(Math.random() * 45 + 2);
			boolean inVector = false;
			Enumeration e = snake.elements();
			while(e.hasMoreElements()){
				tempCor = (int[])e.nextElement();
				if(tempCor[0] == x && tempCor[1] ==y){
					inVector = true;
				}
			}
			if(inVector){
				taken = true;
			}
			else{
				taken = false;
			}
		}
		apple = new int[] {x,y};
		
	}
	
	public void redraw(){	//reassign the snake and apple jpanels to get the display to update after every move
		// A fresh panel replaces the content pane on each call, so nothing from the previous frame
		// remains.
		JPanel base = new JPanel();
		base.setLayout(null);
		Enumeration en = snake.elements();
		while(en.hasMoreElements()){
			JPanel box = new JPanel();
			int[] temp = (int[])en.nextElement();
			int x = temp[0];
			int y = temp[1];
			box.setLocation(x*10,y*10);
			box.setSize(10,10);
			box.setBackground(Color.green);
			base.add(box);
		}
		JPanel box = new JPanel();
		int x = apple[0];
		int y = apple[1];
		box.setLocation(x*10,y*10);
		box.setSize(10,10);
		box.setBackground(Color.red);
		base.add(box);
		window.setContentPane(base);
		window.setVisible(true);
		
	}
	//set the direction that the snake needs to be going, 1=left, 2=down, 3=right, 4=up
	public void setDirection(int dir){	
		// The check compares against the stored direction, not the last step taken.
		if(!(dir == 1 && direction == 3)){	//don't allow users to go reverse
			if(!(dir == 2 && direction == 4)){
				if(!(dir == 3 && direction == 1)){
					if(!(dir == 4 && direction == 2)){
						direction = dir;
					}
					}
				}
			}
			
		
	}
	public String printSnake(){
		Enumeration en = snake.elements();
		String output = "";
		while(en.hasMoreElements()){
			int[] temp = (int[])en.nextElement();
			// Builds tail-to-head text such as [5, 7]..[6, 7].. with a trailing separator.
			output = output + "[" + temp[0] + ", " + temp[1] + "]";
			output = output + "..";
		}
		return output;
	}
	public static void main(String[] args) throws InterruptedException{
		Snake s = new Snake();
		boolean canMove = true;
		// A failed move leaves the body unchanged before the final redraw, and the 100 ms sleep
		// gives about ten moves per second.
		while(canMove){
			canMove = s.moveForward();
			s.redraw();
			Thread.sleep(100);
		}
		JOptionPane.showMessageDialog(null, "you lose");
		System.exit(0);
		
	}
	private class MyDispatcher implements KeyEventDispatcher {
		public Snake snake;
        @Override
        public boolean dispatchKeyEvent(KeyEvent e) {
        	// The keys a, s, d and w map to left, down, right and up, matching setDirection's
        	// codes, and o quits.
        	if(e.getKeyChar() == 'a'){
        		snake.setDirection(1);
        	}
        	else if(e.getKeyChar() == 's'){
        		snake.setDirection(2);
        	}
        	else if(e.getKeyChar() == 'd'){
        		snake.setDirection(3);
        	}
        	else if(e.getKeyChar() == 'w'){
        		snake.setDirection(4);
        	}
        	else if(e.getKeyChar() == 'o'){
        		System.exit(0);
        	}
        	// Returning false lets the event continue through normal dispatch.
        	return false;
        }
	}
}
